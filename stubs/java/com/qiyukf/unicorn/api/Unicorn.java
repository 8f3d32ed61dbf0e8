// Stand-in for the Qiyu customer service SDK (not served on Maven Central), a plain stand-in: no
// service staff answers. A session per service group keeps the messages the guide sends in
// memory; its screen lists them, with an input and a send button.
package com.qiyukf.unicorn.api;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Unicorn {

    private static final Map<Long, List<String>> SESSIONS = new HashMap<>();

    private Unicorn() {
    }

    /** The session screen for the source's group; its card is sent first when it is to be. */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source) {
        // The Qiyu SDK must be started with Unicorn.init before any session opens. This stub needs
        // no init, and its per-groupId lists live only as long as the process.
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        fragment.title = title;
        fragment.messages = session(source.groupId);
        ProductDetail card = source.productDetail;
        if (card != null && (card.isAlwaysSend() || !fragment.messages.contains(cardText(card)))) {
            fragment.messages.add(cardText(card));
        }
        return fragment;
    }

    private static synchronized List<String> session(long groupId) {
        List<String> messages = SESSIONS.get(groupId);
        if (messages == null) {
            messages = new ArrayList<>();
            SESSIONS.put(groupId, messages);
        }
        return messages;
    }

    private static String cardText(ProductDetail card) {
        return card.getTitle() + "\n" + card.getDesc();
    }

    public static class ServiceMessageFragment extends Fragment {
        String title;
        List<String> messages;
        private LinearLayout list;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            TextView head = new TextView(inflater.getContext());
            head.setText(title);
            head.setPadding(24, 24, 24, 24);
            root.addView(head);
            ScrollView scroll = new ScrollView(inflater.getContext());
            list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            LinearLayout bar = new LinearLayout(inflater.getContext());
            final EditText input = new EditText(inflater.getContext());
            bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button send = new Button(inflater.getContext());
            send.setText("发送");
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        messages.add(text);
                        input.setText("");
                        show(text);
                    }
                }
            });
            bar.addView(send);
            root.addView(bar);
            for (String message : messages) {
                show(message);
            }
            return root;
        }

        private void show(String message) {
            TextView view = new TextView(list.getContext());
            view.setText(message);
            view.setPadding(24, 12, 24, 12);
            list.addView(view);
        }
    }
}
