package co.ralbemex.offrie.data.repository.datasource.branches;

import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.mapper.BranchOfficeDataMapper;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.utils.FirebaseUtils;

import io.realm.RealmResults;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Class that filter Deal keys info for all
 * {@link co.ralbemex.offrie.domain.model.BranchOffice}
 */
class RealmBranchOfficeDataStoreHelper
        extends BranchOfficeDataStoreHelper {

    /**
     * Always returns 50. The logged-in check does not change the result.
     */
    private int getLimit() {
        if (FirebaseUtils.isLoggedUser()) {
        }
        return 50;
    }

    /**
     * Get a limit number of {@link co.ralbemex.offrie.data.entity.local
     * .BranchOfficeLocal}
     *
     * @param branchOfficeLocals list of {@link co.ralbemex.offrie.data
     *                           .entity.local.BranchOfficeLocal}
     * @return list of {@link co.ralbemex.offrie.domain.model
     * .BranchOffice}
     */
    private List<BranchOffice> getLimitedBranchOffices
    (RealmResults<BranchOfficeLocal> branchOfficeLocals) {
        // Caps the list before mapping: 120 results map only the first 50, and 30 results map all
        // 30. The cap applies before deal filtering, so fewer than 50 branches may come back.
        return BranchOfficeDataMapper
                .transformListToModel(branchOfficeLocals.subList
                        (0, Math.min(getLimit(),
                                branchOfficeLocals.size())));
    }

    /**
     * Iterate thought branch's deal list to remove invalid keys with respect
     * to Valid deal ids
     *
     * @param validDealIds       valid key ids of deals in a specific area to
     *                           filter branch's deals
     * @param branchOfficeLocals branch's results to be filter
     * @return List of
     * {@link co.ralbemex.offrie.domain.model.BranchOffice}
     */
    List<BranchOffice> removeExtraDeals(Set<String> validDealIds,
                                        RealmResults<BranchOfficeLocal> branchOfficeLocals) {

        // branchOfficeLocals are manage by Realm
        // need to operate different object
        List<BranchOffice> branchOfficeList =
                getLimitedBranchOffices(
                        branchOfficeLocals);

        // Keeps the surviving branches in their original order.
        List<BranchOffice> goodBranchOffices = new LinkedList<>();

        for (BranchOffice branch :
                branchOfficeList) {

            // A branch with no deal map is skipped and never returned.
            if (branch.getDeals() == null) {
                continue;
            }

            // Removal goes through the key-set iterator, so entries can be dropped during the loop
            // without a ConcurrentModificationException.
            for (Iterator<String> iterator = branch.getDeals()
                    .keySet().iterator(); iterator.hasNext(); ) {
                if (!validDealIds.contains(iterator.next())) {
                    iterator.remove();
                }
            }

            // A branch whose deals were all invalid is dropped.
            if (!branch.getDeals().isEmpty()) {
                goodBranchOffices.add(branch);
            }
        }

        return goodBranchOffices;
    }
}
