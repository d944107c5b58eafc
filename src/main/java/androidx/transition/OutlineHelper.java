/*
 * Groups static one-call wrappers that each pass their arguments unchanged to one method of the
 * given view or job service, for outlines, clipping, shadow colors, keyboard focus and job
 * completion; they keep no state and need no call order.
 */
package androidx.transition;

import android.app.job.JobParameters;
import android.view.ViewOutlineProvider;

import com.google.android.gms.measurement.AppMeasurementJobService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/**
 * None of the methods checks its receiver, so a null view or service throws NullPointerException.
 */
public final class OutlineHelper {
    public static ViewOutlineProvider getOutlineProvider(AppBarLayout appBarLayout) {
        return appBarLayout.getOutlineProvider();
    }

    /**
     * True asks the job scheduler to run this job again; false marks it finished.
     */
    public static void finishJob(AppMeasurementJobService appMeasurementJobService, JobParameters jobParameters, boolean reschedule) {
        appMeasurementJobService.jobFinished(jobParameters, reschedule);
    }

    public static void applyKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean cluster) {
        appBarLayout.setKeyboardNavigationCluster(cluster);
    }

    /**
     * The packed ARGB color sets only the ambient shadow; the spot shadow is set separately.
     */
    public static void applyAmbientShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineAmbientShadowColor(color);
    }

    public static void applyClipToOutline(MaterialCardView materialCardView, boolean clipToOutline) {
        materialCardView.setClipToOutline(clipToOutline);
    }

    public static void applyOutlineProvider(Chip chip, ViewOutlineProvider viewOutlineProvider) {
        chip.setOutlineProvider(viewOutlineProvider);
    }

    public static void applyTouchscreenBlocksFocus(AppBarLayout appBarLayout, boolean blocksFocus) {
        appBarLayout.setTouchscreenBlocksFocus(blocksFocus);
    }

    public static void applyOutlineSpotShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineSpotShadowColor(color);
    }
}
