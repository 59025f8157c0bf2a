/*
 * Shows the orientation-based level screen and drives it from a LevelController shared through a
 * static field. onCreateView inflates the layout and loads the bip sound and bip_rate. onResume
 * fetches or creates the shared controller, re-reads the sound setting and registers this fragment
 * as its dynamic listener, and onPause stops it listening. Each sensor reading then arrives in
 * onOrientationChanged, which redraws the view and may play the bip.
 */
package app.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixvinor.bubblelevel.leveltool.views.DynamicLevelView;

import sensor.DynamicLevelListener;
import sensor.LevelController;

public class DynamicLevelFragment extends Fragment implements DynamicLevelListener {
    /**
     * Points at the fragment whose view was created most recently; nothing in this class clears
     * it.
     */
    public static DynamicLevelFragment instance;
    public DynamicLevelView dynamicLevelView;
    public LevelController levelController;
    /**
     * Wall-clock ms of the last bip. It starts at 0, so the first level reading can bip at once.
     */
    public long lastBipTime;
    public int soundId;
    public SoundPool soundPool;
    public SharedPreferences preferences;
    public boolean soundEnabled;
    /**
     * Minimum gap in ms between bips, read from resources in onCreateView.
     */
    public int bipRate;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.ixvinor.bubblelevel.leveltool.R.layout.orientation, container, false);
        this.preferences = requireActivity().getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        // FLAG_KEEP_SCREEN_ON keeps the screen on while this window is shown; nothing in this class clears
        // it.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        instance = this;
        this.dynamicLevelView = rootView.findViewById(com.ixvinor.bubblelevel.leveltool.R.id.dynamic_levelView);
        // With one stream at most, bips never overlap.
        this.soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()).build();
        this.soundId = this.soundPool.load(requireContext(), com.ixvinor.bubblelevel.leveltool.R.raw.bip, 1);
        this.bipRate = getResources().getInteger(com.ixvinor.bubblelevel.leveltool.R.integer.bip_rate);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        SoundPool soundPool = this.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // levelController is assigned only in onResume, so onResume must have run before this.
        if (this.levelController.listening) {
            this.levelController.stopListening();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("Level", "Level resumed");
        // The controller is created once in mode 0 and reused by later resumes and by new fragment
        // instances.
        if (LevelController.dynamicInstance == null) {
            LevelController.dynamicInstance = new LevelController(0);
        }
        this.levelController = LevelController.dynamicInstance;
        // Re-read on every resume so a changed setting takes effect; sound defaults to off, as in settings.
        this.soundEnabled = this.preferences.getBoolean(getResources().getString(com.ixvinor.bubblelevel.leveltool.R.string.prefKey_enableSound), false);
        try {
            if (this.levelController.isSupported()) {
                this.levelController.registerDynamicListener(this);
            } else {
                Toast.makeText(requireContext(), getResources().getText(com.ixvinor.bubblelevel.leveltool.R.string.not_supported), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Feeds the orientation level and bips, at most once per bip_rate ms, while it reads level. */
    @Override
    public void onOrientationChanged(int orientation, float pitchDeg, float rollDeg, float balanceDeg) {
        this.dynamicLevelView.setOrientation(orientation, pitchDeg, rollDeg, balanceDeg);
        // Flat: pitch 0.3 and roll -0.4 are both under 0.5 degrees, so the reading counts as
        // level. In any other orientation only balance is checked, and balance 0.6 is not level.
        boolean level = orientation == LevelController.FLAT
                ? Math.abs(pitchDeg) < 0.5f && Math.abs(rollDeg) < 0.5f
                : Math.abs(balanceDeg) < 0.5f;
        long now = System.currentTimeMillis();
        // The test is strictly greater. With bipRate 500, a reading 500 ms after the last bip
        // stays silent and one at 501 ms bips.
        if (this.soundEnabled && level && now - this.lastBipTime > this.bipRate) {
            this.soundPool.play(this.soundId, 1f, 1f, 1, 0, 1f);
            this.lastBipTime = now;
        }
    }
}
