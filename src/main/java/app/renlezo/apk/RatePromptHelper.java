/*
 * Controls a rating prompt shown at most once per session, backed by a shared-preferences file.
 * incrementAppOpenCount bumps an open counter and clears a session flag. maybeShowRatingPrompt
 * reads that flag and a has-rated flag before building a bottom-sheet dialog. Tapping rate adds
 * bonus credits in a separate preferences file and marks the user as rated so the prompt never
 * returns. It then opens a store listing through a chain of fallbacks.
 */
package app.renlezo.apk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class RatePromptHelper {

    /**
     * Increments the open counter and resets the session flag.
     */
    public static void incrementAppOpenCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RatePrefs", Context.MODE_PRIVATE);
        // This is a read-then-write increment. Clearing the session flag in the same edit is what
        // re-arms the prompt for this open.
        int count = prefs.getInt("app_open_count", 0);
        prefs.edit()
             .putInt("app_open_count", count + 1)
             .putBoolean("rate_shown_this_session", false)
             .apply();
    }

    /**
     * Returns true only when the dialog is shown: never after the user has rated, and at most once
     * until incrementAppOpenCount resets the session flag. The flag is saved before the dialog
     * opens, so dismissing it with "later" or an outside tap still counts as shown.
     */
    public static boolean maybeShowRatingPrompt(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RatePrefs", Context.MODE_PRIVATE);

        boolean hasRated        = prefs.getBoolean("user_has_rated", false);
        boolean shownThisSession = prefs.getBoolean("rate_shown_this_session", false);
        // A missing counter defaults to 1, so a context where incrementAppOpenCount never ran is
        // treated as the first analysis, the same as a count of 1 after one open.
        int     openCount       = prefs.getInt("app_open_count", 1);

        if (hasRated)         return false;
        if (shownThisSession) return false;

        prefs.edit().putBoolean("rate_shown_this_session", true).apply();

        // Only an open count of exactly 1 gets the 5-credit text; a count of 2 or more offers 3.
        boolean isFirstAnalysis = (openCount == 1);
        showRatingDialog(context, prefs, isFirstAnalysis);
        return true;
    }

    private static void showRatingDialog(Context context, SharedPreferences prefs, boolean isFirstAnalysis) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null);
        dialog.setContentView(view);

        // A bottom-aligned, full-width window with a transparent background and 60% dim makes the
        // dialog look like a bottom sheet. This styling is skipped if the dialog has no window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.width   = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height  = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.y       = 0;
            dialog.getWindow().setAttributes(lp);
            // Add dim layer behind the sheet
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(0.60f);
        }

        dialog.setCanceledOnTouchOutside(true);

        TextView  tvTitle   = view.findViewById(R.id.tvRateTitle);
        TextView  tvContext = view.findViewById(R.id.tvRateContext);
        TextView  tvCta     = view.findViewById(R.id.tvRateCta);
        Button    btnRate   = view.findViewById(R.id.btnRateNow);
        TextView  tvLater   = view.findViewById(R.id.tvRateLater);

        if (isFirstAnalysis) {
            tvTitle.setText("You just got your first analysis!");
            tvContext.setText("If you found it useful, a quick rating genuinely helps us keep building. Takes 10 seconds.");
            tvCta.setText("Rate now and get 5 free credits");
        } else {
            tvTitle.setText("How is the app treating you?");
            tvContext.setText("Your rating helps other people find us and keeps the app alive. We really appreciate it.");
            tvCta.setText("Rate now and get 3 free credits");
        }

        // Must match the text set above: 5 credits for the first analysis, 3 otherwise.
        final int rewardCredits = isFirstAnalysis ? 5 : 3;

        btnRate.setOnClickListener(v -> {
            SharedPreferences userPrefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
            // Credits are added before the store opens, so the reward is granted whether or not
            // any store launch succeeds. Example: 2 existing credits on a first analysis become 7.
            int current = userPrefs.getInt("user_credits", 0);
            userPrefs.edit().putInt("user_credits", current + rewardCredits).apply();
            // Setting user_has_rated stops maybeShowRatingPrompt from ever showing the dialog
            // again.
            prefs.edit().putBoolean("user_has_rated", true).apply();
            openStoreListing(context);
            Toast.makeText(context, rewardCredits + " credits added. Thank you!", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });

        tvLater.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which becomes
     * false.
     */
    private static boolean isPackageInstalled(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app listing.
     * Priority order: Palm Store -> Uptodown -> any market:// handler -> web search.
     */
    private static void openStoreListing(Context context) {
        // NEW_TASK is set on every intent because the given context need not be an activity. Each
        // store attempt that throws falls through to the next step.
        PackageManager pm = context.getPackageManager();
        String marketUri = "market://details?id=app.renlezo.apk";

        // Priority 1: Palm Store
        if (isPackageInstalled(pm, "com.palmstore.client")) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
                i.setPackage("com.palmstore.client");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                return;
            } catch (Exception ignored) {}
        }

        // Priority 2: Uptodown
        if (isPackageInstalled(pm, "com.uptodown.app")) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
                i.setPackage("com.uptodown.app");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                return;
            } catch (Exception ignored) {}
        }

        // Fallback: any app that handles market:// links
        try {
            // Without a target package, the system picks any app registered for market links; a
            // failure here leads to the web search.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception ignored) {
            // Last resort: web search in the browser
            try {
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=app.renlezo.apk+download"));
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(web);
            } catch (Exception finalException) {
                Toast.makeText(context, "Could not open a store. Search for LookMax Genie to find us.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
