package co.ralbemex.offrie.domain.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;

import java.util.List;

/**
 * A deal's reviews as the backend sends them, read and written through the checked-in LoganSquare
 * mapper.
 */
public class DealReviewMappingTest {

    @Test
    public void readsReviewsFromReplyAndWritesThemBack() throws Exception {
        List<DealReview> reviews = LoganSquare.parseList(
                "[{\"rating\":4,\"commentary\":\"Good\",\"user\":\"x\"},{\"rating\":null}]", DealReview.class);

        assertEquals(2, reviews.size());
        assertEquals(Integer.valueOf(4), reviews.get(0).getRating());
        assertEquals("Good", reviews.get(0).getCommentary());
        assertNull(reviews.get(1).getRating());
        assertEquals("{\"commentary\":\"Good\",\"rating\":4}", LoganSquare.serialize(reviews.get(0)));
        // Null fields are left out, so a review without them writes an empty object.
        assertEquals("{}", LoganSquare.serialize(reviews.get(1)));
    }
}
