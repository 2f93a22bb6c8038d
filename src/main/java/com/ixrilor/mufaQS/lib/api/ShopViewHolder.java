/*
 * Builds an in-window shop panel from a named layout resource, skins it with optional images read
 * from assets, and attaches it straight to the activity's decor view instead of using a Dialog.
 * The constructor inflates everything once through initView, so show and dismiss only add or
 * remove that same view object. Taps on the three item views are passed to the ShopDialogListener
 * with index 0, 1 or 2. Every click handled here, including one on the panel background, then
 * removes the panel.
 */
package com.ixrilor.mufaQS.lib.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrilor.mufaQS.lib.LayoutUtil;

public class ShopViewHolder implements View.OnClickListener{

    Activity mActivity;

    ViewGroup root;

    View dialogView;

    View item1,item2,item3;

    ShopDialogListener mListener;

    /**
     * initView has to run before the listeners are set, because item1 to item3 and dialogView stay
     * null until it inflates the layout; if the layout lacks one of the item ids, findViewById
     * returns null and setOnClickListener throws.
     */
    public ShopViewHolder(Activity activity){
        this.mActivity = activity;

        root = LayoutUtil.getDecorView(activity);

        initView();

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);

        dialogView.setOnClickListener(this);
    }

    /**
     * With no listener set, clicks still dismiss the panel but report nothing.
     */
    public void setListener(ShopDialogListener mListener){
        this.mListener = mListener;
    }

    /**
     * Inflating with root as parent but attachToRoot false gives the view layout params suited to
     * root without adding it; show attaches it later. Each asset lookup is optional: when one
     * yields null, that view keeps what the layout itself gives it.
     */
    public void initView(){
        LayoutInflater inflater = LayoutInflater.from(mActivity);


        int layId = LayoutUtil.getLayoutResourceId(mActivity,"craft_shop_dialog_layout");
        dialogView = inflater.inflate(layId,root,false);


        item1 =  dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_from_shop_item_1"));
        item2 =  dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_from_shop_item_2"));
        item3 =  dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_from_shop_item_3"));


        BitmapDrawable pan = LayoutUtil.getBitMapDrawableFromAssets(mActivity,"craft_panel.png");
        BitmapDrawable sp = LayoutUtil.getBitMapDrawableFromAssets(mActivity,"craft_btn_bg.png");
        if(pan != null){
            dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_from_dialog_content"))
                    .setBackgroundDrawable(pan);

        }

        if(sp != null){
            dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_form_show_item_tv_1"))
                    .setBackgroundDrawable(sp);
            dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_form_show_item_tv_2"))
                    .setBackgroundDrawable(sp);
            dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_form_show_item_tv_3"))
                    .setBackgroundDrawable(sp);
        }

        Bitmap ic1 = LayoutUtil.getBitMapFromAssets(mActivity,"craft_shop_item1.png");
        Bitmap ic2 = LayoutUtil.getBitMapFromAssets(mActivity,"craft_shop_item2.png");
        Bitmap ic3 = LayoutUtil.getBitMapFromAssets(mActivity,"craft_shop_item3.png");


        if(ic1 != null){
            ImageView img = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_form_show_item_iv_1"));
            img.setImageBitmap(ic1);
        }

        if(ic2 != null){
            ImageView img = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_form_show_item_iv_2"));
            img.setImageBitmap(ic2);
        }

        if(ic3 != null){
            ImageView img = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity,"craft_form_show_item_iv_3"));
            img.setImageBitmap(ic3);
        }
    }

    /**
     * True whenever the panel is attached to a parent, which is exactly when dismiss has something
     * to remove.
     */
    public boolean canDismiss(){
        return dialogView.getParent() != null;
    }

    /**
     * Dismissing first means a second show detaches and re-adds the panel instead of adding a view
     * that already has a parent, which addView rejects; the re-add also puts it above children
     * added to root since.
     */
    public void show(){

        dismiss();

        if(dialogView.getParent() == null){
            root.addView(dialogView);
        }

    }


    /**
     * Does nothing when the panel is already detached, so it can be called any number of times.
     */
    public void dismiss(){
        if(dialogView.getParent() != null){
            root.removeView(dialogView);
        }


    }

    /**
     * The index comes from identity comparison against the stored item views. The listener runs
     * before dismiss, so it still sees the panel attached, and any show it calls is undone by the
     * dismiss that follows.
     */
    @Override
    public void onClick(View v) {

        if(mListener != null){
            if(v == item1){
                mListener.onItemClicked(this,0);
            }

            if(v == item2){
                mListener.onItemClicked(this,1);
            }

            if(v == item3){
                mListener.onItemClicked(this,2);
            }
        }

        dismiss();
    }

    /**
     * index is 0 for item1, 1 for item2 and 2 for item3.
     */
    public interface ShopDialogListener{
        void onItemClicked(ShopViewHolder shopViewHolder, int index);
    }

}
