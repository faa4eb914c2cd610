/*
 * Narrows branch visit intentions down to the deals a caller asked for.
 */
package co.ralbemex.offrie.data.repository.datasource.branches;

import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/*
 * Helper for the branch office data stores
 */

class BranchOfficeDataStoreHelper {

  /**
   * Returns a new list holding the intentions that still have at least one deal from dealIds,
   * after all other ids are removed from the collection each intention's getDealIds returns.
   * Example: with dealIds {a, b}, an intention with {a, c} is kept with {a}, and one with {c} is
   * dropped. An empty dealIds drops every intention.
   */
  protected List<BranchOfficeVisitIntention> getValidBranchOfficesVisitIntentionData(
      Set<String> dealIds, List<BranchOfficeVisitIntention> branchOfficeVisitIntentions) {
    // Iterate through the visit intentions and remove them if they are not valid
    List<BranchOfficeVisitIntention> branchOfficeVisitIntentionList = new LinkedList<>();

    for (BranchOfficeVisitIntention branchOfficeVisitIntention : branchOfficeVisitIntentions) {
      Iterator<String> dealsIterator = branchOfficeVisitIntention.getDealIds().iterator();
      while (dealsIterator.hasNext()) {
        if (!dealIds.contains(dealsIterator.next())) {
          dealsIterator.remove();
        }
      }

      if (!branchOfficeVisitIntention.getDealIds().isEmpty()) {
        branchOfficeVisitIntentionList.add(branchOfficeVisitIntention);
      }
    }

    return branchOfficeVisitIntentionList;
  }
}
