/*
 * Shows a list of SuscriptionInfo items as expandable rows: each item is a parent row, and
 * expanding it reveals a child row, both inflated through data binding. Tapping a parent row
 * expands or collapses it and turns its arrow button 90 degrees with a 300 ms linear animation
 * from createRotateAnimator. The button's drawable is then swapped so it ends at rotation 0. Child
 * rows receive their SuscriptionInfo and the adapter's Context in onBindChildViewHolder. Tapping a
 * child's lower selector view opens a SuscriptionDetailFragment carrying that item, in place of
 * the content_home container, so the Context must be an AppCompatActivity.
 */
package com.zenvenor.sorianamovil.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.RowSuscriptionChildBinding;
import com.zenvenor.sorianamovil.databinding.RowSuscriptionParentBinding;
import com.zenvenor.sorianamovil.fragment.SuscriptionDetailFragment;
import com.zenvenor.sorianamovil.model.SuscriptionInfo;
import com.zenvenor.sorianamovil.util.DateParsingUtil;

import java.util.ArrayList;

public class SuscriptionsAdapter extends ExpandableRecyclerAdapter<SuscriptionsAdapter.ParentViewHolder, SuscriptionsAdapter.ChildViewHolder> {
    private static final String LOG_TAG = "SuscriptionsAdapter";

    private Context adapterContext;
    private LayoutInflater layoutInflater;
    private DateParsingUtil dateParsingUtil;

    /**
     * The inflater and DateParsingUtil are built once from the given context and then reused for
     * every row this adapter creates.
     */
    public SuscriptionsAdapter(@NonNull Context context, @NonNull ArrayList<SuscriptionInfo> parentItemList) {
        super(parentItemList);
        this.adapterContext = context;
        layoutInflater = LayoutInflater.from(adapterContext);
        dateParsingUtil = new DateParsingUtil(adapterContext);
    }

    @NonNull
    @Override
    public ParentViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup) {
        // attachToRoot is false because the RecyclerView attaches row views itself. Passing the
        // parent still lets the root's layout params resolve against it.
        RowSuscriptionParentBinding rowSuscriptionParentBinding =
                DataBindingUtil.inflate(layoutInflater,
                        R.layout.row_suscription_parent,
                        parentViewGroup,
                        false);
        return new ParentViewHolder(rowSuscriptionParentBinding);
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup) {
        RowSuscriptionChildBinding rowSuscriptionChildBinding =
                DataBindingUtil.inflate(layoutInflater,
                        R.layout.row_suscription_child,
                        childViewGroup,
                        false);
        return new ChildViewHolder(rowSuscriptionChildBinding);
    }

    @Override
    public void onBindParentViewHolder(@NonNull ParentViewHolder parentViewHolder, int position, @NonNull ParentListItem parentListItem) {
        // The cast holds because the constructor accepts only an ArrayList of SuscriptionInfo as
        // the parent list.
        SuscriptionInfo suscriptionInfo = (SuscriptionInfo) parentListItem;
        final RowSuscriptionParentBinding rowSuscriptionParentBinding = parentViewHolder.rowSuscriptionParentBinding;

        rowSuscriptionParentBinding.setSuscripcion(suscriptionInfo);

        // Each arrow animation ends with the button back at rotation 0 and the drawable swapped.
        // Binding therefore only has to pick the drawable from the expansion state, so recycled
        // rows show the correct arrow.
        rowSuscriptionParentBinding.btnOpenDetail.setImageResource(
                parentViewHolder.isExpanded() ?
                        R.drawable.ic_arrow_down_grey_24dp :
                        R.drawable.ic_arrow_right_grey_24dp);
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildViewHolder childViewHolder, int i, Object o) {
        // The same object goes to the binding for display and to the holder fields. The click
        // listener set in the holder's constructor reads those fields when the row is tapped.
        SuscriptionInfo suscriptionInfo = (SuscriptionInfo) o;
        childViewHolder.rowSuscriptionChildBinding.setSuscripcion(suscriptionInfo);
        childViewHolder.setSuscriptionInfo(suscriptionInfo);
        // The holder is a static class with no link to the adapter, so the context has to be
        // handed over on every bind.
        childViewHolder.setAdapterContext(adapterContext);
    }

    /**
     * Returns an animator that has not been started, on the view's rotation property from `from`
     * to `to` degrees over 300 ms at constant speed. Callers attach listeners before calling
     * start.
     */
    public ObjectAnimator createRotateAnimator(View view, float from, float to) {

        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        rotateAnimator.setDuration(300);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        return rotateAnimator;
    }

    /**
     * Non-static, so its click listener can call the adapter's createRotateAnimator.
     */
    public class ParentViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {

        public RowSuscriptionParentBinding rowSuscriptionParentBinding;

        public ParentViewHolder(RowSuscriptionParentBinding rowSuscriptionParentBinding) {
            super(rowSuscriptionParentBinding.getRoot());
            this.rowSuscriptionParentBinding = rowSuscriptionParentBinding;
            // The arrow starts at rotation 0, so the drawable alone shows whether the row is
            // expanded.
            this.rowSuscriptionParentBinding.btnOpenDetail.setRotation(0);

            final ImageButton btnOpenDetail = this.rowSuscriptionParentBinding.btnOpenDetail;

            rowSuscriptionParentBinding.baseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapse: at animation start the button gets the right arrow turned to 90
                    // degrees, which looks like the down arrow already shown. It then turns back
                    // to 0 and comes to rest as a right arrow.
                    if (isExpanded()) {
                        ObjectAnimator rotateAnimator = createRotateAnimator(btnOpenDetail, 90f, 0f);
                        rotateAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                btnOpenDetail.setImageResource(R.drawable.ic_arrow_right_grey_24dp);
                                btnOpenDetail.setRotation(90);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        rotateAnimator.start();
                        // collapseView is called right after start, so the list change and the
                        // arrow turn run at the same time.
                        collapseView();
                    } else {
                        // Expand: the right arrow turns from 0 to 90 degrees so it points down. At
                        // the end it is replaced by the down arrow at rotation 0, which looks the
                        // same but resets the rotation.
                        ObjectAnimator rotateAnimator = createRotateAnimator(btnOpenDetail, 0f, 90f);
                        rotateAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                btnOpenDetail.setImageResource(R.drawable.ic_arrow_down_grey_24dp);
                                btnOpenDetail.setRotation(0);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        rotateAnimator.start();
                        expandView();
                    }
                }
            });
        }
    }

    /**
     * Static, so data and context arrive only through the two setters below.
     */
    static class ChildViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {

        private RowSuscriptionChildBinding rowSuscriptionChildBinding;
        private SuscriptionInfo suscriptionInfo;
        private Context adapterContext;

        public void setSuscriptionInfo(SuscriptionInfo suscriptionInfo) {
            this.suscriptionInfo = suscriptionInfo;
        }

        public void setAdapterContext(Context context) {
            this.adapterContext = context;
        }

        public ChildViewHolder(RowSuscriptionChildBinding rowSuscriptionChildBinding) {
            super(rowSuscriptionChildBinding.getRoot());
            this.rowSuscriptionChildBinding = rowSuscriptionChildBinding;

            // Both suscriptionInfo and adapterContext are read when the view is tapped, so
            // onBindChildViewHolder must have set them first.
            rowSuscriptionChildBinding.lowerSelectorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(LOG_TAG, "******** GO TO Detail:" + suscriptionInfo.getPlanName());
                    Fragment detailFragment = SuscriptionDetailFragment.newInstance();
                    // A Bundle with room for one entry carries the item under key
                    // "ARG_SUSCRIPTION" as a Parcelable.
                    Bundle bundle = new Bundle(1);
                    bundle.putParcelable("ARG_SUSCRIPTION", suscriptionInfo);

                    detailFragment.setArguments(bundle);

                    // This cast only succeeds when the adapter was built with an AppCompatActivity
                    // as its context.
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) adapterContext).getSupportFragmentManager().beginTransaction();

                    // The first two animations play for this replace (enter, exit); the last two
                    // play when the back stack pops (pop enter, pop exit).
                    fragmentTransaction.setCustomAnimations(R.anim.comes_from_left,
                            R.anim.go_out_to_right,
                            R.anim.comes_from_right,
                            R.anim.go_out_to_left);

                    fragmentTransaction.replace(R.id.content_home, detailFragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Adding to the back stack lets Back restore the previous fragment in
                    // content_home, using the pop animations.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });
        }
    }

}
