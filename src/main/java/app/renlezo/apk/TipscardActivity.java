/*
 * Shows a single tip card laid out edge to edge, with the root view padded so its content stays
 * clear of system bars, cutouts and the keyboard. Its views are looked up after setContentView and
 * the insets listener are set up.
 */
package app.renlezo.apk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class TipscardActivity extends AppCompatActivity {
    private TextView titleText, bodyText, footerText;
    private View cardView;


    private void initTips() {}
    private void bindViews(Bundle savedInstanceState) {
        titleText = findViewById(R.id.tip_title);
        cardView = findViewById(R.id.glow_card);
        bodyText = findViewById(R.id.tip_body);
        footerText = findViewById(R.id.tip_footer);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tipscard);
        // Pads the root view by the combined system bar, display cutout and keyboard insets, which
        // EdgeToEdge would otherwise let content draw under. The insets are returned unconsumed,
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        bindViews(savedInstanceState);
        initTips();
    }
}
