// Small working replacement for the EasyFloat float-window library: a float view inflated from a
// layout and laid over the activity's content at the given gravity, with its callbacks reported.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

public class EasyFloat {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private int gravity;
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            View view = activity.getLayoutInflater().inflate(layoutId, null);
            // Touches are only passed to the callbacks and the view never moves, unlike EasyFloat,
            // whose float windows can be dragged by default.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    callbacks.touchEvent(v, event);
                    return false;
                }
            });
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            callbacks.createdResult(true, null, view);
            callbacks.show(view);
        }
    }
}
