/*
 * Holds the views of one feed row, found once in the constructor, and fills them from a
 * NetworkItem in bind. bind sets the texts, loads the avatar and thumbnail, shows up to three
 * comments and attaches new click listeners for comments, report, video or image, like, four
 * reactions and the sticker panel. The listeners keep this holder and the item, and
 * LikeClickListener and StickerPanelToggleListener change the holder's views and the item's fields
 * directly, so row and item share state between bind and taps. App's static context, assetsManager
 * and URL_BASE must be set before a holder is built or bound.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.helper.PicassoImageDownloader;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork.NetworkItem;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class NetworkItemViewHolder {

    ImageView avatarImage;
    TextView nameText;
    TextView titleText;
    TextView descriptionText;
    ImageView commentButton;
    TextView commentCountText;
    ImageView likeButton;
    TextView likeText;
    ImageView reactionButton2;
    ImageView reactionButton3;
    ImageView reactionButton4;
    ImageView reactionButton5;
    SelectableRoundedImageView thumbnailImage;
    ImageView videoIcon;
    RelativeLayout thumbnailContainer;
    LinearLayout commentRow1;
    LinearLayout commentRow2;
    LinearLayout commentRow3;
    TextView commentName1;
    TextView commentText1;
    TextView commentName2;
    TextView commentText2;
    TextView commentName3;
    TextView commentText3;
    TextView likesCountText;
    TextView timeText;
    LinearLayout stickerPanel;
    ImageView stickerButton;

    /**
     * Looks up every row view once so bind only sets contents; the two count text ids must exist
     * in the layout, or setTypeface fails here in the constructor.
     */
    public NetworkItemViewHolder(View v) {
        // A new Typeface is loaded from assets for each holder, and only the two count texts use
        // it.
        Typeface typeface = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        avatarImage = v.findViewById(R.id.network_item_user_avatar);
        likeButton = v.findViewById(R.id.network_item_bottom_btn_thumbsup);
        reactionButton2 = v.findViewById(R.id.network_item_bottom_btn_sticker_1);
        reactionButton3 = v.findViewById(R.id.network_item_bottom_btn_sticker_2);
        reactionButton4 = v.findViewById(R.id.network_item_bottom_btn_sticker_3);
        reactionButton5 = v.findViewById(R.id.network_item_bottom_btn_sticker_4);
        commentButton = v.findViewById(R.id.network_item_bottom_btn_comment);
        commentRow1 = v.findViewById(R.id.network_item_comment_row_1);
        commentRow2 = v.findViewById(R.id.network_item_comment_row_2);
        commentRow3 = v.findViewById(R.id.network_item_comment_row_3);
        videoIcon = v.findViewById(R.id.network_item_video_play_button);
        thumbnailImage = v.findViewById(R.id.network_item_thumbnail_image);
        descriptionText = v.findViewById(R.id.network_item_message_text);
        commentText1 = v.findViewById(R.id.network_item_comment_row_1_text);
        commentName1 = v.findViewById(R.id.network_item_comment_row_1_name);
        commentText2 = v.findViewById(R.id.network_item_comment_row_2_text);
        commentName2 = v.findViewById(R.id.network_item_comment_row_2_name);
        commentName3 = v.findViewById(R.id.network_item_comment_row_3_name);
        commentText3 = v.findViewById(R.id.network_item_comment_row_3_text);
        nameText = v.findViewById(R.id.txt_videolist_title);
        likeText = v.findViewById(R.id.network_item_bottom_btn_thumbsup_txt);
        timeText = v.findViewById(R.id.network_item_time_text);
        titleText = v.findViewById(R.id.network_item_title_text);
        commentCountText = v.findViewById(R.id.network_item_comments_count);
        commentCountText.setTypeface(typeface);
        likesCountText = v.findViewById(R.id.network_item_likes_count);
        likesCountText.setTypeface(typeface);
        stickerPanel = v.findViewById(R.id.sticker_panel);
        stickerButton = v.findViewById(R.id.network_item_sticker);
        thumbnailContainer = v.findViewById(R.id.network_item_thumbnail_container);
    }

    /**
     * Sets the text, visibility and click listeners of the row's views anew, so a reused holder
     * keeps nothing from its previous item; the avatar loads from App.URL_BASE + userId +
     * "/avatar", with the user placeholder both while loading and on error.
     */
    public void bind(ArrayAdapter<NetworkItem> adapter, final NetworkItem item, final int position) {
        // set data of each row
        Picasso
                .with(App.context)
                .load(App.URL_BASE + item.userId + "/avatar")
                .placeholder(App.context.getResources().getDrawable(R.drawable.user_placeholder))
                .error(App.context.getResources().getDrawable(R.drawable.user_placeholder))
                .into(avatarImage);
        nameText.setText(item.name);
        descriptionText.setText(item.desc);
        titleText.setText(item.title);
        likesCountText.setText("" + item.likes);
        timeText.setText("" + item.fromNowString);

        if (item.comments != null) {
            // A non-empty list shows the separate commentsCount field rather than the list size,
            // e.g. 2 listed comments with commentsCount 7 shows 7.
            if (item.comments.size() > 0)
                commentCountText.setText("" + item.commentsCount);
            else
                commentCountText.setText("0");
            // Only lists of one to three comments fill rows, each row taking the matching entry
            // and the rest hidden; an empty list or one of four or more hides all three rows, e.g.
            // 4 comments show the count but no rows.
            if (item.comments.size() == 1) {
                commentRow1.setVisibility(View.VISIBLE);
                commentName1.setText(item.comments.get(0).name);
                commentText1.setText(item.comments.get(0).text);
                commentRow2.setVisibility(View.GONE);
                commentRow3.setVisibility(View.GONE);
            } else if (item.comments.size() == 2) {
                commentRow1.setVisibility(View.VISIBLE);
                commentRow2.setVisibility(View.VISIBLE);
                commentName1.setText(item.comments.get(0).name);
                commentText1.setText(item.comments.get(0).text);
                commentName2.setText(item.comments.get(1).name);
                commentText2.setText(item.comments.get(1).text);
                commentRow3.setVisibility(View.GONE);
            } else if (item.comments.size() == 3) {
                commentRow1.setVisibility(View.VISIBLE);
                commentRow2.setVisibility(View.VISIBLE);
                commentRow3.setVisibility(View.VISIBLE);
                commentName1.setText(item.comments.get(0).name);
                commentText1.setText(item.comments.get(0).text);
                commentName2.setText(item.comments.get(1).name);
                commentText2.setText(item.comments.get(1).text);
                commentName3.setText(item.comments.get(2).name);
                commentText3.setText(item.comments.get(2).text);
            } else {
                commentRow1.setVisibility(View.GONE);
                commentRow2.setVisibility(View.GONE);
                commentRow3.setVisibility(View.GONE);
            }
        } else {
            // No comments list: none shown, as for an empty one, whatever this row showed before.
            commentCountText.setText("0");
            commentRow1.setVisibility(View.GONE);
            commentRow2.setVisibility(View.GONE);
            commentRow3.setVisibility(View.GONE);
        }
        // Listeners are recreated on every bind so each tap acts on the item and position of the
        // current bind, not an earlier one.
        commentButton.setOnClickListener(new CommentsClickListener(this, item, position));
        // The avatar is the entry point for reporting a post; ReportClickListener decides whether
        // the tap opens anything.
        avatarImage.setOnClickListener(new ReportClickListener(this, item));
        // A non-empty video thumbnail wins over an image: such a post shows the play icon and
        // opens the video even if it also has an image.
        if (item.videoThumbnail != null && !item.videoThumbnail.equals("")) {
            thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Rounds two corners by 13dp and leaves the other two square.
            thumbnailImage.setCornerRadiiDP(13, 13, 0, 0);
            PicassoImageDownloader.setImageBackground(App.context, thumbnailImage, item.videoThumbnail, null);
            videoIcon.setVisibility(View.VISIBLE);
            thumbnailContainer.setOnClickListener(new VideoClickListener(this, item));
        } else if (item.imageThumbnail != null && !item.imageThumbnail.equals("")) {
            thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnailImage.setCornerRadiiDP(13, 13, 0, 0);
            // The branch is chosen by imageThumbnail, but the picture shown is loaded from
            // item.imageUrl.
            PicassoImageDownloader.setImageBackground(App.context, thumbnailImage, item.imageUrl, null);
            videoIcon.setVisibility(View.GONE);
            // Overrides any video listener a previous bind left on the container, so tapping an
            // image opens it in the image viewer.
            thumbnailContainer.setOnClickListener(new ImageClickListener(item));
        } else {
            PicassoImageDownloader.setImageBackground(App.context, thumbnailImage, null, null);
            videoIcon.setVisibility(View.GONE);
            // Nothing to open: drops the listener a previous bind of this row left.
            thumbnailContainer.setOnClickListener(null);
        }

        // A missing like label is replaced with an empty string in the item itself, so later code
        // reading txtIsLike gets a non-null value.
        if (item.txtIsLike == null) {
            item.txtIsLike = "";
            likeText.setText("");
        } else {
            likeText.setText(item.txtIsLike);
        }
        // The like button and the four reaction buttons each get a listener built on this holder
        // and item; LikeClickListener, for one, updates both the row's sticker view and
        // item.sticker.
        likeButton.setOnClickListener(new LikeClickListener(this, item));
        reactionButton2.setOnClickListener(new StickerTwoLikeListener(this, item));
        reactionButton3.setOnClickListener(new StickerThreeLikeListener(this, item));
        reactionButton4.setOnClickListener(new StickerFourLikeListener(this, item));
        reactionButton5.setOnClickListener(new StickerFiveLikeListener(this, item));

        // handle sticker panel
        stickerButton.setOnClickListener(new StickerPanelToggleListener(this));
        // The panel starts closed on every bind, so one left open by StickerPanelToggleListener
        // does not carry over to the next item shown in this row.
        stickerPanel.setVisibility(View.GONE);
        // Maps item.sticker 1 to 5 to its drawable, e.g. 1, set by LikeClickListener, shows the
        // like drawable; any other value, such as 0, shows the default sticker button.
        if (item.sticker == 1) {
            stickerButton.setBackgroundResource(R.drawable.like);
        } else if (item.sticker == 2) {
            stickerButton.setBackgroundResource(R.drawable.broken_heart);
        } else if (item.sticker == 3) {
            stickerButton.setBackgroundResource(R.drawable.heart);
        } else if (item.sticker == 4) {
            stickerButton.setBackgroundResource(R.drawable.big_smile);
        } else if (item.sticker == 5) {
            stickerButton.setBackgroundResource(R.drawable.angry);
        } else
            stickerButton.setBackgroundResource(R.drawable.sticker_btn);
    }


}
