/*
 * Wires the profile-completion screen's views to a CompleteInfoActivity with ButterKnife. The
 * constructor looks up eight display views by id and stores them in the target's fields. It then
 * attaches debounced click listeners to eight row views and a save button. Each row forwards to
 * the target's single onCLick handler with the clicked view, while the button calls save. The row
 * and button views are kept in this object's own fields so unbind can later detach their
 * listeners, and unbind may run only once.
 */
package com.solsaza.pointhelp.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompleteInfoActivity_ViewBinding<T extends CompleteInfoActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener; the target has no field for these row views.
     */
    private View rlHeadView;
    private View rlAccountView;
    private View rlNameView;
    private View rlSexView;
    private View rlCardView;
    private View rlCommunityView;
    private View rlDoorplateView;
    private View rlRelationView;
    private View btnSaveView;

    public CompleteInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted description names the field in that error, so a layout change
        // fails here rather than as a later null.
        target.ivHead = finder.findRequiredViewAsType(source, R.id.info_iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvAccount = finder.findRequiredViewAsType(source, R.id.info_tv_account, "field 'tvAccount'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.info_tv_name, "field 'tvName'", TextView.class);
        target.tvCard = finder.findRequiredViewAsType(source, R.id.info_tv_card, "field 'tvCard'", TextView.class);
        target.tvCommunity = finder.findRequiredViewAsType(source, R.id.info_tv_community, "field 'tvCommunity'", TextView.class);
        // tvAddress is filled from the doorplate id, so code reading tvAddress gets the doorplate
        // row's text view.
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.info_tv_doorplate, "field 'tvAddress'", TextView.class);
        target.tvSex = finder.findRequiredViewAsType(source, R.id.info_tv_sex, "field 'tvSex'", TextView.class);
        target.tvRelation = finder.findRequiredViewAsType(source, R.id.info_tv_relation, "field 'tvRelation'", TextView.class);
        // The same local view is reused for each row, so it is stored in the matching field before
        // the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.info_rl_head, "method 'onCLick'");
        rlHeadView = view;
        // The debouncing listener suppresses rapid repeat clicks. p0 is the clicked row, which
        // lets onCLick tell the eight rows apart, for instance by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.info_rl_account, "method 'onCLick'");
        rlAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.info_rl_name, "method 'onCLick'");
        rlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.info_rl_sex, "method 'onCLick'");
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.info_rl_card, "method 'onCLick'");
        rlCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.info_rl_community, "method 'onCLick'");
        rlCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.info_rl_doorplate, "method 'onCLick'");
        rlDoorplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.info_rl_relation, "method 'onCLick'");
        rlRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        // Unlike the rows, the save button calls save with no argument.
        view = finder.findRequiredView(source, R.id.complete_btn_save, "method 'save'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of dereferencing the already-null view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvAccount = null;
        target.tvName = null;
        target.tvCard = null;
        target.tvCommunity = null;
        target.tvAddress = null;
        target.tvSex = null;
        target.tvRelation = null;

        // Detaching the listener drops the listener's reference to the target, and nulling the
        // field drops this object's reference to the view.
        rlHeadView.setOnClickListener(null);
        rlHeadView = null;
        rlAccountView.setOnClickListener(null);
        rlAccountView = null;
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
        rlCardView.setOnClickListener(null);
        rlCardView = null;
        rlCommunityView.setOnClickListener(null);
        rlCommunityView = null;
        rlDoorplateView.setOnClickListener(null);
        rlDoorplateView = null;
        rlRelationView.setOnClickListener(null);
        rlRelationView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        // Cleared last, so the null check above becomes the marker for a completed unbind.
        this.target = null;
    }
}
