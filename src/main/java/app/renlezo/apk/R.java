package app.renlezo.apk;

public final class R {
    public static final class layout    { public static final int activity_progress = 0x7f0b0079; }
    public static final class id        { public static final int chartView = 0x7f08009c; public static final int scanCountText = 0x7f08033e; public static final int bestScoreText = 0x7f08030a; public static final int changeText = 0x7f080313; public static final int chartTitleText = 0x7f080315; public static final int headlineText = 0x7f080327; public static final int messageText = 0x7f080328; public static final int overallTab = 0x7f080277; public static final int faceTab = 0x7f08027a; public static final int bodyTab = 0x7f080279; public static final int secondTab = 0x7f080276; public static final int thirdTab = 0x7f08027b; public static final int fourthTab = 0x7f080278; public static final int fifthTab = 0x7f080275; public static final int bottomNavigation = 0x7f08006f; }
}
