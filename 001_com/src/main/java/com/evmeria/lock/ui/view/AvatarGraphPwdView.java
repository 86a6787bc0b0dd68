/*
 * A lock-screen view that stacks a header over a pattern-password view, laid out vertically. The
 * header is a translucent black box 45% of the screen height. It holds a round-less avatar image a
 * quarter of the screen width square, centred, with a line of prompt text just below it. All sizes
 * come from the screen size read once in init. The public setters only pass their arguments on to
 * the inner GraphPwdView, which init always creates.
 */
package com.evmeria.lock.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.lock.listener.LockListener;
import com.ralvavex.screen.lock.screenlock.R;

public class AvatarGraphPwdView extends LinearLayout {
    private GraphPwdView graphPwdView;
    private RelativeLayout avatarLayout;

    /**
     * Pixel size read from the default display in init; every child size is derived from it.
     */
    private int screenWidth;
    private int screenHeight;
    
    public AvatarGraphPwdView(Context context) {
        super(context);
        init(context);
    }

    public AvatarGraphPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    @SuppressLint("NewApi")
    public AvatarGraphPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.setOrientation(LinearLayout.VERTICAL);
        //获取屏幕宽和高
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        
        avatarLayout = new RelativeLayout(context);
        // On a 1920 px tall screen the header is (int)(1920 * 0.45) = 864 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(screenHeight * 0.45f));
        avatarLayout.setLayoutParams(params);
        // Alpha 204 of 255 makes the black about 80% opaque.
        avatarLayout.setBackgroundColor(Color.argb(204, 0, 0, 0));

        graphPwdView = new GraphPwdView(context);
        // The view asks for the parent's full width and height, placed after the header.
        graphPwdView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        // The header layout goes above the pattern view in this layout.
        addView(avatarLayout);
        addView(graphPwdView);
        
        // Runs after avatarLayout is created, since initAvatar adds children to it.
        initAvatar(context);
    }
    
    private void initAvatar(Context context){
        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        // The id lets the text below be positioned with RelativeLayout.BELOW; both uses must stay
        // equal.
        avatar.setId(616);
        // On a 1080 px wide screen the avatar is 270 x 270 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 4, screenWidth / 4);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatar.setLayoutParams(params);
        avatar.setImageResource(R.drawable.avatar_default);
        avatarLayout.addView(avatar);
        
        TextView signature = new TextView(context);
        signature.setGravity(Gravity.CENTER);
        signature.setTextColor(Color.WHITE);
        // The size is in raw pixels: a 1080 px wide screen gives 54 px text.
        signature.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 20);
        signature.setText("点击设置个性签名");
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, 616);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        //屏幕高度的 1/100
        params.topMargin = screenHeight / 100;
        signature.setLayoutParams(params);
        
        avatarLayout.addView(signature);
    }

    /**
     * Only delegates; the pattern view handles callbacks, cancel-on-outside-click, mode and
     * unlock.
     */
    public void setCallback(PatternListener callback){
        graphPwdView.setCallback(callback);
    }
    
    public void setCancelableWhenClickOutside(boolean cancelable){
        graphPwdView.setCancelableWhenClickOutside(cancelable);
    }
    
    public void setMode(int mode){
       graphPwdView.setMode(mode);
    }
    
    public void setOnUnlockCallback(LockListener callback){
        graphPwdView.setOnUnlockCallback(callback);
    }

}
