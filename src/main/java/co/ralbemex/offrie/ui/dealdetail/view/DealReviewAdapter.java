package co.ralbemex.offrie.ui.dealdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.model.DealReview;

import java.util.List;

/**
 * Rows of the reviews card in the deal detail: each review's rating and comment. The list is held
 * by reference; the detail builds a new adapter whenever it shows more or fewer reviews.
 */
public class DealReviewAdapter extends RecyclerView.Adapter<DealReviewAdapter.DealReviewViewHolder> {

    private final List<DealReview> dealReviews;

    public DealReviewAdapter(List<DealReview> dealReviews) {
        this.dealReviews = dealReviews;
    }

    @Override
    public DealReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_deal_review, parent, false);
        return new DealReviewViewHolder(view);
    }

    /**
     * A review without a rating shows no stars, and one without a comment hides its text row.
     */
    @Override
    public void onBindViewHolder(DealReviewViewHolder holder, int position) {
        DealReview dealReview = dealReviews.get(position);
        Integer rating = dealReview.getRating();
        holder.rating.setRating(rating == null ? 0 : rating);
        String commentary = dealReview.getCommentary();
        boolean hasCommentary = commentary != null && !commentary.isEmpty();
        holder.commentary.setText(hasCommentary ? commentary : "");
        holder.commentary.setVisibility(hasCommentary ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return dealReviews.size();
    }

    static class DealReviewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deal_review_item_rating)
        RatingBar rating;
        @BindView(R.id.deal_review_item_commentary)
        TextView commentary;

        DealReviewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
