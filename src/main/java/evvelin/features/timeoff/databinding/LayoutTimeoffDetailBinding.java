/*
 * Gives typed access to the fifteen views of the time-off detail layout: requester and approver
 * texts and comments with their icons, an attachment block, supporting-documents and
 * status-history labels, and an embedded HistoryItemView. bind checks fourteen child IDs one after
 * another, each nested inside the previous null check, and builds the binding only when all are
 * present; the root itself is cast to ConstraintLayout rather than looked up. Both inflate
 * overloads funnel into bind, and getRoot returns that root. A missing child ends in a
 * NullPointerException carrying the resource name of the first ID not found.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.features.timeoff.ui.history.view.HistoryItemView;

import androidx.viewbinding.ViewBinding;

public final class LayoutTimeoffDetailBinding implements ViewBinding {
    public final TextView approver;
    public final TextView approverComment;
    public final ImageView approverCommentIcon;
    public final LinearLayoutCompat approverCommentLayout;
    public final RelativeLayout attachmentLayout;
    public final TextView attachmentName;
    public final TextView attachmentSize;
    public final ImageView attachmentType;
    /**
     * A custom view class from the history UI package, embedded directly in this layout; bind
     * casts the found view to it, so the layout must declare that class under history_item_view.
     */
    public final HistoryItemView historyItemView;
    /**
     * Root of the inflated layout; unlike the other fields it comes from the view passed to bind,
     * not from a child lookup.
     */
    private final ConstraintLayout rootView;
    public final TextView requester;
    public final TextView requesterComment;
    public final ImageView requesterCommentIcon;
    public final TextView statusHistory;
    public final TextView supportingDocuments;

    /**
     * Parameters follow the order of lookups in bind, with the root first; the call in bind must
     * keep this order, since many parameters share a type and a swapped pair would still compile.
     */
    private LayoutTimeoffDetailBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, LinearLayoutCompat linearLayoutCompat, RelativeLayout relativeLayout, TextView textView3, TextView textView4, ImageView imageView2, HistoryItemView historyItemView2, TextView textView5, TextView textView6, ImageView imageView3, TextView textView7, TextView textView8) {
        this.rootView = constraintLayout;
        this.approver = textView;
        this.approverComment = textView2;
        this.approverCommentIcon = imageView;
        this.approverCommentLayout = linearLayoutCompat;
        this.attachmentLayout = relativeLayout;
        this.attachmentName = textView3;
        this.attachmentSize = textView4;
        this.attachmentType = imageView2;
        this.historyItemView = historyItemView2;
        this.requester = textView5;
        this.requesterComment = textView6;
        this.requesterCommentIcon = imageView3;
        this.statusHistory = textView7;
        this.supportingDocuments = textView8;
    }

    public static LayoutTimeoffDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, as addView is then called on it;
     * the inflate call itself never attaches and only uses the parent for layout params.
     */
    public static LayoutTimeoffDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_timeoff_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutTimeoffDetailBinding bind(View view) {
        // i records the ID sought at each step so the final throw can name it; for instance, with
        // approver through attachment_type all found but history_item_view missing, i equals
        // R.id.history_item_view when the throw runs.
        int i = R.id.approver;
        // findChildViewById searches the descendants of the given root, so each ID must exist
        // inside this inflated layout.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.approver);
        if (textView != null) {
            i = R.id.approver_comment;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.approver_comment);
            if (textView2 != null) {
                i = R.id.approver_comment_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.approver_comment_icon);
                if (imageView != null) {
                    i = R.id.approver_comment_layout;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.approver_comment_layout);
                    if (linearLayoutCompat != null) {
                        i = R.id.attachment_layout;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.attachment_layout);
                        if (relativeLayout != null) {
                            i = R.id.attachment_name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.attachment_name);
                            if (textView3 != null) {
                                i = R.id.attachment_size;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.attachment_size);
                                if (textView4 != null) {
                                    i = R.id.attachment_type;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.attachment_type);
                                    if (imageView2 != null) {
                                        i = R.id.history_item_view;
                                        // The cast to HistoryItemView throws ClassCastException if
                                        // the view with this ID is of another type; that failure
                                        // is not turned into the missing-view message.
                                        HistoryItemView historyItemView2 = (HistoryItemView) ViewBindings.findChildViewById(view, R.id.history_item_view);
                                        if (historyItemView2 != null) {
                                            i = R.id.requester;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.requester);
                                            if (textView5 != null) {
                                                i = R.id.requester_comment;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.requester_comment);
                                                if (textView6 != null) {
                                                    i = R.id.requester_comment_icon;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.requester_comment_icon);
                                                    if (imageView3 != null) {
                                                        i = R.id.status_history;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.status_history);
                                                        if (textView7 != null) {
                                                            i = R.id.supporting_documents;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.supporting_documents);
                                                            if (textView8 != null) {
                                                                // Reached only after every lookup above returned
                                                                // non-null, so no field of the new binding is null.
                                                                return new LayoutTimeoffDetailBinding((ConstraintLayout) view, textView, textView2, imageView, linearLayoutCompat, relativeLayout, textView3, textView4, imageView2, historyItemView2, textView5, textView6, imageView3, textView7, textView8);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the message; the
        // throw runs only when the nested checks fall through, and i then holds the first ID that
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
