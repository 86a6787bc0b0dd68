/*
 * Builds an in-app confirmation overlay: a full-size translucent layer holding an inflated card
 * with a title, content and two buttons. The constructor adds it straight to SlidToolMainView's
 * instance and keeps it hidden until show is called. The setters chain and accept either a String
 * or an Integer resource id. A click on either button hides the overlay and fires the matching
 * SlidDialogListener callback once, while any other touch that reaches the overlay hides it
 * silently. Hiding only sets GONE, so the view stays attached to its parent.
 */
package com.ralvavex.slidtoolv2.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.AppUtils;

public class SlidDilalog extends RelativeLayout implements View.OnClickListener {

    /**
     * Cleared after a callback fires or after a touch dismisses the overlay, so each listener is
     * called at most once. setListener must be called again before the next show.
     */
    SlidDialogListener listener;
    TextView titleView;
    TextView contentView;
    TextView sureView;
    TextView cancelView;

    public SlidDilalog(Context context, Object content) {
        super(context);
        // The translucent fill covers the whole parent because the overlay is added with
        // MATCH_PARENT further down.
        this.setBackgroundColor(0x80FFFFFF);
        
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.slid_dialog_layout, null, false);
        titleView = (TextView) rootView.findViewById(R.id.slid_dialog_title);
        contentView = (TextView) rootView.findViewById(R.id.slid_dialog_content);
        sureView = (TextView) rootView.findViewById(R.id.slid_dialog_sure);
        cancelView = (TextView) rootView.findViewById(R.id.slid_dialog_cancle);
        
        // Only the content is set here. The title and button texts keep whatever the layout
        // defines until their setters run.
        setContent(content);
        
        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        this.setVisibility(View.GONE);
        
        // The card is 60% of the screen width, e.g. 648 px on a 1080 px wide screen, and is
        // centred in the overlay.
        LayoutParams rootParms = new LayoutParams((int) (AppUtils.getScreenWidth() * 0.6), LayoutParams.WRAP_CONTENT);
        rootParms.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(rootView, rootParms);
        
        // Each new instance adds one more overlay to SlidToolMainView's instance, and nothing here
        // removes it.
        SlidToolMainView.getInstance().addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    
    
    public SlidDilalog setListener(SlidDialogListener listener){
        this.listener = listener;
        return this;
    }

    public SlidDilalog setTitle(Object title){
        try {
            if(title instanceof String){
                titleView.setText(String.valueOf(title));
            }else if(title instanceof Integer){
                // The Integer is unboxed and passed to setText(int) as a string resource id; an
                // unknown id throws, and the catch prints it. Values of any other type are ignored
                // and leave the text unchanged.
                titleView.setText(Integer.valueOf(String.valueOf(title)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    
    /**
     * Only changes visibility, since the overlay was already attached in the constructor.
     */
    public void show(){
        SlidDilalog.this.setVisibility(View.VISIBLE);
    }
    
    public SlidDilalog setContent(Object content){
        try {
            if(content instanceof String){
                contentView.setText(String.valueOf(content));
            }else if(content instanceof Integer){
                contentView.setText(Integer.valueOf(String.valueOf(content)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    
    public SlidDilalog setSureText(Object text){
        try {
            if(text instanceof String){
                sureView.setText(String.valueOf(text));
            }else if(text instanceof Integer){
                sureView.setText(Integer.valueOf(String.valueOf(text)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    
    public SlidDilalog setCancelText(Object text){
        try {
            if(text instanceof String){
                cancelView.setText(String.valueOf(text));
            }else if(text instanceof Integer){
                cancelView.setText(Integer.valueOf(String.valueOf(text)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    
    
    
    @Override
    public void onClick(View v) {
        // The overlay hides on every click, even when no listener is set.
        this.setVisibility(View.GONE);
        // Clicks are routed only when a listener exists. The listener is dropped afterwards, so a
        // repeated click cannot fire it again.
        if (v != null && v.getId() != 0 && listener != null) {
            if (v.getId() == R.id.slid_dialog_sure) {
                listener.onSure();
                listener = null;
            } else if (v.getId() == R.id.slid_dialog_cancle) {
                listener.onCancel();
                listener = null;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child consumed, such as a tap on the translucent backdrop, dismisses
        // the overlay without calling onSure or onCancel. Returning true keeps the touch from
        // reaching views beneath.
        this.setVisibility(View.GONE);
        listener = null;
        return true;
    }

}
