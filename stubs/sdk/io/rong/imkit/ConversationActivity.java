// Stand-in for the RongCloud IM SDK's chat screen, which is not served: a plain screen that lists
// the messages of one conversation from the store of RongIMClient, each shown by the message
// provider the app registered for its type (a plain line where none is registered), hands taps and
// long presses to the app's behaviour listener and then to the provider, and sends the typed text
// as a TextMessage. While it is shown, the conversation's messages count as read. A "+" button opens
// the extension panel of the providers registered for the conversation type; a group chat's title row
// has a settings button that opens the conversation-setting screen the app declares for
// rong://<package>/conversationSetting/group?targetId=<id>.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationActivity extends Activity {

    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    static void start(Context context, Conversation.ConversationType type, String targetId, String title) {
        Intent intent = new Intent(context, ConversationActivity.class)
                .putExtra("type", type.name()).putExtra("targetId", targetId).putExtra("title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = Conversation.ConversationType.valueOf(getIntent().getStringExtra("type"));
        targetId = getIntent().getStringExtra("targetId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleRow = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (type == Conversation.ConversationType.GROUP) {
            Button settings = new Button(this);
            settings.setText("...");
            settings.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + getPackageName())
                    .buildUpon().appendPath("conversationSetting").appendPath("group").appendQueryParameter("targetId", targetId).build())));
            titleRow.addView(settings);
        }
        root.addView(titleRow);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> click(view, position, false));
        list.setOnItemLongClickListener((parent, view, position, id) -> click(view, position, true));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout input = new LinearLayout(this);
        final EditText text = new EditText(this);
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            if (text.length() == 0) return;
            RongIMClient.getInstance().sendMessage(type, targetId, new TextMessage(text.getText().toString()));
            text.setText("");
        });
        input.addView(send);
        final LinearLayout panel = new LinearLayout(this);
        panel.setVisibility(View.GONE);
        InputProvider.ExtendProvider[] extensions = RongIM.extendProviders.get(type);
        for (int i = 0; extensions != null && i < extensions.length; i++) {
            final InputProvider.ExtendProvider extension = extensions[i];
            TextView entry = new TextView(this);
            entry.setText(extension.obtainPluginTitle(this));
            entry.setCompoundDrawablesWithIntrinsicBounds(null, extension.obtainPluginDrawable(this), null, null);
            entry.setOnClickListener(extension::onPluginClick);
            panel.addView(entry);
        }
        Button plus = new Button(this);
        plus.setText("+");
        plus.setOnClickListener(v -> panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        input.addView(plus);
        root.addView(input);
        root.addView(panel);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RongIMClient.getInstance().setOpenConversation(type, targetId, () -> runOnUiThread(this::refresh));
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RongIMClient.getInstance().setOpenConversation(null, null, null);
    }

    private void refresh() {
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getMessages(type, targetId));
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private boolean click(View view, int position, boolean longClick) {
        Message message = messages.get(position);
        RongIM.ConversationBehaviorListener listener = RongIM.conversationBehaviorListener;
        if (listener != null && (longClick ? listener.onMessageLongClick(this, view, message)
                : listener.onMessageClick(this, view, message))) {
            return true;
        }
        IContainerItemProvider.MessageProvider provider = RongIM.templates.get(message.getContent().getClass());
        if (provider == null) return false;
        if (longClick) provider.onItemLongClick(view, position, message.getContent(), new UIMessage(message));
        else provider.onItemClick(view, position, message.getContent(), new UIMessage(message));
        return true;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = messages.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.templates.get(message.getContent().getClass());
            if (provider != null) {
                View view = provider.newView(ConversationActivity.this, parent);
                provider.bindView(view, position, message.getContent(), new UIMessage(message));
                return view;
            }
            TextView view = new TextView(ConversationActivity.this);
            view.setText(message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent()
                    : "[" + message.getContent().getClass().getSimpleName() + "]");
            return view;
        }
    }
}
