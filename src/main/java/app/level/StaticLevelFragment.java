/*
 * Shows the surface level screen, a round bubble plus two tube views, fed by a LevelController in
 * mode 1 shared through a static field. onCreateView inflates the layout, finds the three views
 * and loads the bip sound and bip_rate. onResume fetches or creates the shared controller,
 * re-reads the sound setting and registers this fragment as its static listener, and onPause stops
 * it listening. Each reading arrives in onLevelChanged, which passes the same pitch and roll to
 * all three views and may bip.
 */
package app.level;

import android.content.Context;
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

import com.ixvinor.bubblelevel.leveltool.views.LevelView;

import sensor.LevelController;
import sensor.StaticLevelListener;

public class StaticLevelFragment extends Fragment implements StaticLevelListener {
    /**
     * Points at the fragment whose view was created most recently; nothing in this class clears
     * it.
     */
    public static StaticLevelFragment instance;
    public LevelView mainLevelView;
    public LevelController levelController;
    public SoundPool soundPool;
    public LevelView horizontalLevelView;
    public LevelView verticalLevelView;
    public int soundId;
    public boolean soundEnabled;
    /**
     * Minimum gap in ms between bips, read from resources in onCreateView.
     */
    public int bipRate;
    /**
     * Wall-clock ms of the last bip. It starts at 0, so the first level reading can bip at once.
     */
    public long lastBipTime;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.ixvinor.bubblelevel.leveltool.R.layout.fragment_static3, container, false);
        // FLAG_KEEP_SCREEN_ON keeps the screen on while this window is shown; nothing in this class clears
        // it.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        instance = this;
        this.mainLevelView = rootView.findViewById(com.ixvinor.bubblelevel.leveltool.R.id.main_levelView);
        // The horizontal tube is the view with id Padding in fragment_static3.
        this.horizontalLevelView = rootView.findViewById(com.ixvinor.bubblelevel.leveltool.R.id.Padding);
        this.verticalLevelView = rootView.findViewById(com.ixvinor.bubblelevel.leveltool.R.id.vertical);
        // With one stream at most, bips never overlap.
        this.soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()).build();
        this.soundId = this.soundPool.load(requireContext(), com.ixvinor.bubblelevel.leveltool.R.raw.bip, 1);
        this.bipRate = getResources().getInteger(com.ixvinor.bubblelevel.leveltool.R.integer.bip_rate);
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        SoundPool soundPool = this.soundPool;
        // The null check covers a fragment destroyed before onCreateView built the pool.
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
        // The controller is created once in mode 1 and reused by later resumes and by new fragment
        // instances.
        if (LevelController.staticInstance == null) {
            LevelController.staticInstance = new LevelController(1);
        }
        this.levelController = LevelController.staticInstance;
        // Re-read on every resume so a changed setting takes effect; sound defaults to off, as in settings.
        this.soundEnabled = requireActivity().getSharedPreferences("mPrefs", Context.MODE_PRIVATE).getBoolean(getString(com.ixvinor.bubblelevel.leveltool.R.string.prefKey_enableSound), false);
        try {
            if (this.levelController.isSupported()) {
                this.levelController.registerStaticListener(this);
            } else {
                Toast.makeText(requireContext(), getResources().getText(com.ixvinor.bubblelevel.leveltool.R.string.not_supported), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Feeds the three faces: the round bubble and both tubes; bips, at most once per bip_rate ms, while level. */
    @Override
    public void onLevelChanged(float pitchDeg, float rollDeg) {
        this.mainLevelView.setAngles(pitchDeg, rollDeg);
        this.horizontalLevelView.setAngles(pitchDeg, rollDeg);
        this.verticalLevelView.setAngles(pitchDeg, rollDeg);
        long now = System.currentTimeMillis();
        // Both angles must be under 0.5 degrees: pitch 0.2 with roll 0.7 stays silent. The gap
        // test is strictly greater, so with bipRate 500 a reading 500 ms after the last bip is
        // silent and one at 501 ms bips.
        if (this.soundEnabled && Math.abs(pitchDeg) < 0.5f && Math.abs(rollDeg) < 0.5f && now - this.lastBipTime > this.bipRate) {
            this.soundPool.play(this.soundId, 1f, 1f, 1, 0, 1f);
            this.lastBipTime = now;
        }
    }
}
