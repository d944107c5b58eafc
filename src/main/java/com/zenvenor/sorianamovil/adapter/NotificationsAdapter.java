/*
 * Lists notifications as expandable rows using the bignerdranch ExpandableRecyclerAdapter. Each
 * Notification is a parent row showing its date and an arrow button, and child rows bind
 * Notification objects too. Tapping a parent's base view turns the arrow over 300 ms while the row
 * expands or collapses. At the end, a down arrow shows when the row is open and a right arrow when
 * it is closed, both at zero rotation. Dates are formatted by one DateParsingUtil built from the
 * adapter's context.
 */
package com.zenvenor.sorianamovil.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.RowNotificationChildBinding;
import com.zenvenor.sorianamovil.databinding.RowNotificationParentBinding;
import com.zenvenor.sorianamovil.model.Notification;
import com.zenvenor.sorianamovil.util.DateParsingUtil;

import java.util.ArrayList;

public class NotificationsAdapter extends ExpandableRecyclerAdapter<NotificationsAdapter.ParentViewHolder, NotificationsAdapter.ChildViewHolder> {

    private Context adapterContext;
    private LayoutInflater layoutInflater;
    private DateParsingUtil dateParsingUtil;

    public NotificationsAdapter(Context context, ArrayList<Notification> parentItemList) {
        super(parentItemList);

        adapterContext = context;
        layoutInflater = LayoutInflater.from(adapterContext);
        // One DateParsingUtil per adapter, reused for every parent bind.
        dateParsingUtil = new DateParsingUtil(adapterContext);

    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        RowNotificationParentBinding rowNotificationParentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_notification_parent, parentViewGroup, false);
        return new ParentViewHolder(rowNotificationParentBinding);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        RowNotificationChildBinding rowNotificationChildBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_notification_child, childViewGroup, false);
        return new ChildViewHolder(rowNotificationChildBinding);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int i, ParentListItem parentListItem) {
        Notification notification = (Notification) parentListItem;
        RowNotificationParentBinding parentBinding = parentViewHolder.rowNotificationParentBinding;

        parentBinding.setNotification(notification);
        // The icon follows the holder's expanded state, so recycled rows show the correct arrow.
        // Once the click animations finish, rotation is back at 0, so the drawable alone gives the
        // direction.
        parentBinding.btnOpenDetail.setImageResource(parentViewHolder.isExpanded() ? R.drawable.ic_arrow_down_grey_24dp : R.drawable.ic_arrow_right_grey_24dp);
        parentBinding.txtNotificationDate.setText(dateParsingUtil.parseDate(notification.getDate()));
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int i, Object o) {
        // The library passes the child item as Object, and the cast requires every child list to
        // hold Notification objects.
        Notification notification = (Notification) o;
        childViewHolder.rowNotificationChildBinding.setNotification(notification);
    }

    public class ParentViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder{

        public RowNotificationParentBinding rowNotificationParentBinding;

        public ParentViewHolder(RowNotificationParentBinding rowNotificationParentBinding) {
            super(rowNotificationParentBinding.getRoot());
            this.rowNotificationParentBinding = rowNotificationParentBinding;
            // Starts unrotated, because the drawable carries the arrow's direction and rotation is
            // only used during the click animation.
            this.rowNotificationParentBinding.btnOpenDetail.setRotation(0);

            final ImageButton btnOpenDetail = this.rowNotificationParentBinding.btnOpenDetail;
            this.rowNotificationParentBinding.baseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(isExpanded()){
                        // Collapsing: at the start, the icon becomes the right arrow turned to
                        // 90°, which still looks like it points down. It then turns back to 0° so
                        // that it points right.
                        ObjectAnimator objectAnimator = createRotateAnimator(btnOpenDetail, 90f, 0f);
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                btnOpenDetail.setImageResource(R.drawable.ic_arrow_right_grey_24dp);
                                btnOpenDetail.setRotation(90f);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        objectAnimator.start();
                        // Called straight after the animation starts, so the row collapses while
                        // the arrow turns.
                        collapseView();
                    }else{
                        // Expanding: the right arrow turns from 0° to 90° until it points down. At
                        // the end it is swapped for the down-arrow drawable at 0°, which looks the
                        // same, so the state matches what bind sets.
                        ObjectAnimator objectAnimator = createRotateAnimator(btnOpenDetail, 0f, 90f);
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                btnOpenDetail.setImageResource(R.drawable.ic_arrow_down_grey_24dp);
                                btnOpenDetail.setRotation(0);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        objectAnimator.start();
                        expandView();

                    }
                }
            });
        }
    }

    class ChildViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder
    {
        /**
         * Read directly by onBindChildViewHolder in the outer adapter to set the child's
         * notification.
         */
        private RowNotificationChildBinding rowNotificationChildBinding;

        public ChildViewHolder(RowNotificationChildBinding rowNotificationChildBinding){
            super(rowNotificationChildBinding.getRoot());
            this.rowNotificationChildBinding = rowNotificationChildBinding;
        }
    }

    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        // Animates the view's rotation property at a steady rate over 300 ms. The caller adds the
        // listeners and starts the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

}
