// Stand-in for the RongCloud IM SDK, which is not served: the input-bar providers. An ExtendProvider is
// one entry of the chat input's "+" extension panel (RongIM.resetInputExtensionProvider records them;
// the stand-in chat screen lists each by its title and icon and hands a tap to onPluginClick).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import io.rong.imkit.RongContext;

public abstract class InputProvider {

    public abstract static class ExtendProvider extends InputProvider {

        private final RongContext context;

        public ExtendProvider(RongContext context) {
            this.context = context;
        }

        public RongContext getContext() {
            return context;
        }

        /** The entry's icon; none unless the provider gives one. */
        public Drawable obtainPluginDrawable(Context context) {
            return null;
        }

        /** The entry's title; the provider's class name unless the provider gives one. */
        public CharSequence obtainPluginTitle(Context context) {
            return getClass().getSimpleName();
        }

        /** A tap on the entry; nothing unless the provider handles it. */
        public void onPluginClick(View view) {
        }
    }
}
