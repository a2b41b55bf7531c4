package editor;

import com.melbera.valentinephotoframe.EditActivity;

import f2.b_2;

/**
 * Listens to the editor's interstitial: when a shown ad closes, the next one is requested.
 */
public class AdListenerAdapter implements b_2 {

    private final EditActivity activity;

    public AdListenerAdapter(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        EditActivity.showInterstitial(activity);
    }
}
