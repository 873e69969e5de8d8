package app.renlezo.apk;

/**
 * Bottom navigation handler for the body result screen, the same as the body upload screen's.
 */
class BodyresultNavListener extends UploadNavListener {
    /**
     * Adds nothing, so a change to UploadNavListener applies to both screens.
     */
    BodyresultNavListener(BodyresultActivity a) { super(a); }
}
