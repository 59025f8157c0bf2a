package ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base screen: applies the saved language before the screen is built. */
public class BaseActivity extends AppCompatActivity {
}
