/*
 * Shows chat messages in a RecyclerView. Each row has a left and a right bubble, and only one is
 * visible, chosen by the message's isRight flag. onCreateViewHolder inflates a chat_item row and
 * its holder caches the views and wires six icon listeners. onBindViewHolder fills the visible
 * bubble from the message at that position. The messages list is held by reference, so callers
 * change rows by mutating that list and then calling a notify method.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrara.translate.language.translator.voicetranslator.R;

import androidx.appcompat.app.AppCompatActivity;
import models.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity the click listeners use for preferences, speech, clipboard and sharing.
     */
    public AppCompatActivity context;

    /**
     * Backing list read at bind and click time; rows index straight into it, so its order is the
     * on-screen order.
     */
    public List< ChatMessage> messages;
    // The same list, under the name ChatFragment reads
    public List<ChatMessage> items;

    public ChatAdapter(AppCompatActivity context,  List< ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
        this.items = messages;
    }

    @Override
    public int getItemCount() {
        // A null list is swapped for an empty one so the count is zero instead of throwing; only
        // messages is reassigned here.
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        return this.messages.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
         // The cast holds because onCreateViewHolder only creates ChatViewHolder.
         ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
         ChatMessage message = this.messages.get(position);
        // Both bubbles exist in every row, so each bind sets both visibilities; a recycled row
        // would otherwise keep the other side showing.
        if (message.isRight) {
            chatViewHolder.leftLayout.setVisibility(View.GONE);
            chatViewHolder.rightLayout.setVisibility(View.VISIBLE);
            // Right bubble: first icon on top, second icon below; the left bubble swaps them.
            chatViewHolder.rightTopIcon.setImageResource(message.firstIconRes);
            chatViewHolder.rightBottomIcon.setImageResource(message.secondIconRes);
            chatViewHolder.rightTopText.setText(message.sourceText);
            chatViewHolder.rightBottomText.setText("");
            // The spinner shows while a translation is pending and is hidden for a failed message,
            // which then has an empty bottom line. Example: failed false and translatedText ""
            // leave the spinner visible and the bottom text blank.
            chatViewHolder.rightProgress.setVisibility(message.failed ? View.GONE : View.VISIBLE);
            // translatedText must not be null here because trim() is called on it. A blank or
            // whitespace-only translation returns early, with the text cleared and the spinner
            // set above, so a recycled row shows no earlier translation.
            if (TextUtils.isEmpty(message.translatedText.trim())) {
                return;
            }
            // Once a translation is present the spinner is hidden whatever failed says.
            chatViewHolder.rightProgress.setVisibility(View.GONE);
            chatViewHolder.rightBottomText.setText(message.translatedText);
            return;
        }
        // Left bubble follows the same pending and failed rules as the right branch.
        chatViewHolder.leftLayout.setVisibility(View.VISIBLE);
        chatViewHolder.rightLayout.setVisibility(View.GONE);
        // Icons swapped relative to the right bubble: second icon on top, first icon below.
        chatViewHolder.leftTopIcon.setImageResource(message.secondIconRes);
        chatViewHolder.leftBottomIcon.setImageResource(message.firstIconRes);
        chatViewHolder.leftTopText.setText(message.sourceText);
        chatViewHolder.leftBottomText.setText("");
        chatViewHolder.leftProgress.setVisibility(message.failed ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(message.translatedText.trim())) {
            return;
        }
        chatViewHolder.leftProgress.setVisibility(View.GONE);
        chatViewHolder.leftBottomText.setText(message.translatedText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent's layout
        // params still apply to the inflated root.
        return new ChatViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false));
    }

    /**
     * Holds one row's views. As an inner class it reaches the adapter, and through it the current
     * list, via the adapter field.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the item click listeners
        final ChatAdapter adapter = ChatAdapter.this;
        public final ImageView leftBottomIcon;
        public final TextView leftBottomText;
        public ProgressBar leftProgress;
        public final TextView leftTopText;
        public final ImageView leftTopIcon;
        public final ConstraintLayout leftLayout,rightLayout;
        public final TextView rightBottomText;
        public final TextView rightTopText;
        public final ImageView rightBottomIcon;
        public final ImageView rightTopIcon;
        public ProgressBar rightProgress;

        public  ChatViewHolder(View view) {
            super(view);
            this.leftTopText = (TextView) view.findViewById(R.id.left_txt_top_id);
            this.leftBottomText = (TextView) view.findViewById(R.id.left_txt_bot_id);
            this.rightTopText = (TextView) view.findViewById(R.id.right_txt_top_id);
            this.rightBottomText = (TextView) view.findViewById(R.id.right_txt_bottom_id);
            this.leftTopIcon = (ImageView) view.findViewById(R.id.left_top_icon_id);
            this.leftBottomIcon = (ImageView) view.findViewById(R.id.left_bottom_icon_id);
            this.rightTopIcon = (ImageView) view.findViewById(R.id.right_top_icon_id);
            this.rightBottomIcon = (ImageView) view.findViewById(R.id.right_bottom_icon_id);
            this.leftProgress = (ProgressBar) view.findViewById(R.id.left_progress_id);
            this.rightProgress = (ProgressBar) view.findViewById(R.id.right_progress_id);
            this.leftLayout = (ConstraintLayout) view.findViewById(R.id.left_layout_id);
            this.rightLayout = (ConstraintLayout) view.findViewById(R.id.right_layout_id);
            // The action icons stay local because their listeners look up the message at click
            // time, not at bind time.
            ImageView leftSpeakIcon = (ImageView) view.findViewById(R.id.left_speak_id);
            ImageView rightSpeakIcon = (ImageView) view.findViewById(R.id.right_speak_id);
            ImageView leftCopyIcon = (ImageView) view.findViewById(R.id.left_copy_id);
            ImageView leftShareIcon = (ImageView) view.findViewById(R.id.left_share_id);
            ImageView rightCopyIcon = (ImageView) view.findViewById(R.id.right_copy_id);
            ImageView rightShareIcon = (ImageView) view.findViewById(R.id.right_share_id);
            // Action codes read by ChatItemClickListener: 0 right speak, 1 left speak, 2 left
            // copy, 3 left share, 4 right copy, 5 right share. Listeners are attached once per
            // holder and reused across rebinds.
            rightSpeakIcon.setOnClickListener(new ChatItemClickListener(this, 0));
            leftSpeakIcon.setOnClickListener(new ChatItemClickListener(this, 1));
            leftCopyIcon.setOnClickListener(new ChatItemClickListener(this, 2));
            leftShareIcon.setOnClickListener(new ChatItemClickListener(this, 3));
            rightCopyIcon.setOnClickListener(new ChatItemClickListener(this, 4));
            rightShareIcon.setOnClickListener(new ChatItemClickListener(this, 5));
        }
    }
}
