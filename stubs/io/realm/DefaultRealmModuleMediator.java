// Stand-in for io.realm.DefaultRealmModuleMediator, which Realm's annotation processor generates:
// the list of model classes a store holds (every RealmObject subclass of the app).
package io.realm;

import java.util.Arrays;
import java.util.List;

final class DefaultRealmModuleMediator {

    static final List<String> MODEL_CLASSES = Arrays.asList(
            "co.ralbemex.offrie.awareness.fence.model.OffrieFenceLocal",
            "co.ralbemex.offrie.data.entity.local.AgreementLocal",
            "co.ralbemex.offrie.data.entity.local.BranchOfficeLocal",
            "co.ralbemex.offrie.data.entity.local.BranchOfficeVisitIntentionLocal",
            "co.ralbemex.offrie.data.entity.local.CategoryLocal",
            "co.ralbemex.offrie.data.entity.local.DealLocal",
            "co.ralbemex.offrie.data.entity.local.MerchantLocal",
            "co.ralbemex.offrie.data.entity.local.PlaceLocal",
            "co.ralbemex.offrie.data.entity.local.UserLocal");

    private DefaultRealmModuleMediator() {
    }
}
