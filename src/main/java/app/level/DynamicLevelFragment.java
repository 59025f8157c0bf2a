package app.level;

import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.z_2;

import com.ixvinor.bubblelevel.leveltool.views.DynamicLevelView;

import sensor.DynamicLevelListener;
import sensor.LevelController;

public class DynamicLevelFragment extends z_2 implements DynamicLevelListener {
    public static DynamicLevelFragment instance;
    public DynamicLevelView dynamicLevelView;
    public LevelController levelController;
    public long lastBipTime;
    public int soundId;
    public SoundPool soundPool;
    public SharedPreferences preferences;
    public boolean soundEnabled;
    public int bipRate;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(com.ixvinor.bubblelevel.leveltool.R.layout.orientation, container, false);
        this.preferences = P().getSharedPreferences("mPrefs", 0);
        // Flag 128 keeps the screen on while this window is shown; nothing in this class clears
        // it.
        P().getWindow().addFlags(128);
        // Each new view replaces the static reference, so it points at the latest fragment.
        instance = this;
        this.dynamicLevelView = (DynamicLevelView) inflate.findViewById(com.ixvinor.bubblelevel.leveltool.R.id.dynamic_levelView);
        // A single stream means at most one bip plays at a time.
        SoundPool build = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder().setUsage(6).build()).build();
        this.soundPool = build;
        this.soundId = build.load(R(), com.ixvinor.bubblelevel.leveltool.R.raw.bip, 1);
        this.bipRate = o().getInteger(com.ixvinor.bubblelevel.leveltool.R.integer.bip_rate);
        return inflate;
    }

    @Override
    public final void B() {
        SoundPool soundPool = this.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
        this.T = true;
    }

    @Override
    public final void G() {
        this.T = true;
        // levelController is assigned only in H, so H must have run before this.
        if (this.levelController.listening) {
            this.levelController.stopListening();
        }
    }

    @Override
    public final void H() {
        this.T = true;
        Log.d("Level", "Level resumed");
        // The controller lives in a static field and is built only when that field is null, so it
        // outlives this fragment.
        if (LevelController.dynamicInstance == null) {
            LevelController.dynamicInstance = new LevelController(0);
        }
        this.levelController = LevelController.dynamicInstance;
        // Re-read on every resume so a changed setting takes effect; sound defaults to on.
        this.soundEnabled = this.preferences.getBoolean(o().getString(com.ixvinor.bubblelevel.leveltool.R.string.prefKey_enableSound), true);
        try {
            if (this.levelController.isSupported()) {
                this.levelController.registerDynamicListener(this);
            } else {
                Toast.makeText(R(), o().getText(com.ixvinor.bubblelevel.leveltool.R.string.not_supported), 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
