/*
 * Gives a theme slot its press feedback and tap action. Any press dims the view to half opacity
 * and the end of the gesture restores it, through setAlpha on API 11 and up, or otherwise through
 * alpha animations cached on the adapter. Only a release acts: an app item is applied, promotion
 * lists (type 2) open the market link, and other items launch the theme. The click is then
 * reported through the adapter.
 */
package com.evmeria.lock.ui.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evmeria.lock.data.ThemeApplier;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.AlphaAnimationUtils;
import com.evmeria.lock.util.AppUtils;

class ThemeStoreTouchListener implements View.OnTouchListener {
    final ThemeInfo item;
    final ThemeStoreAdapter owner;

    ThemeStoreTouchListener(ThemeStoreAdapter adapter, ThemeInfo item) {
        this.owner = adapter;
        this.item = item;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Failures while acting on the touch are caught and logged so none propagate out of touch
        // dispatch.
        try {
            boolean isclick = true;
            int action = event.getAction();
            switch (action) {
            // Move events are consumed and leave the dimmed state as it is.
            case MotionEvent.ACTION_MOVE:
                return isclick;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_HOVER_EXIT:
            case MotionEvent.ACTION_OUTSIDE:
                if (owner.alphaSupported) {
                    v.setAlpha(1f);
                } else {
                    // The restore animation is built on first use and shared by every slot of the
                    // adapter.
                    if (owner.restoreAnim == null) {
                        owner.restoreAnim = AlphaAnimationUtils.createAlpha(0.5f,
                                1f, 0L, true);
                    }
                    v.startAnimation(owner.restoreAnim);
                }

                // Cancel, hover exit and outside only undo the dimming; a release also runs the
                // action.
                if (action == MotionEvent.ACTION_UP) {
                    if (item.isApp) {
                        ThemeApplier.getInstance(owner.context).apply(item);
                    } else {
                        if (owner.type == 2) {
                            AppUtils.openUrl(owner.context, item.marketUrl);
                        } else {
                            Bundle params = new Bundle();
                            params.putString("pkg_name", item.packageName);
                            ThemeLauncher.launch(owner.context, item, params,
                                    -1, "theme_list");
                        }
                    }

                    owner.reportItemClick(item);
                }
                break;
            default:
                if (owner.alphaSupported) {
                    v.setAlpha(0.5f);
                } else {
                    if (owner.pressAnim == null) {
                        owner.pressAnim = AlphaAnimationUtils.createAlpha(1f, 0.5f,
                                0L, true);
                    }
                    v.startAnimation(owner.pressAnim);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false lets the clickable slot's own touch handling run, which keeps later
        // events of the gesture arriving here.
        return false;
    }

}
