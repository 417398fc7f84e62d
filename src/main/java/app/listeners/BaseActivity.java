package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's plain screens (consent, site screens). */
public class BaseActivity extends AppCompatActivity {
}
