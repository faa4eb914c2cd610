package co.ralbemex.offrie.ui.listmode.model;

import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.Deal;

/**
 * This class is a generic class that encapsulate a Deal and a BranchOffice.
 */
public class ListModeItem {

    //Variables

    BranchOffice branchOffice;
    /**
     * Both fields are package-private and stay null until their setters run, so getters can return
     * null on a new item.
     */
    Deal deal;

    //Constructors

    public ListModeItem() {
    }

    //Getters

    public BranchOffice getBranchOffice() {
        return branchOffice;
    }

    public Deal getDeal() {
        return deal;
    }

    //Setters

    public void setBranchOffice(BranchOffice branchOffice) {
        this.branchOffice = branchOffice;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

}
