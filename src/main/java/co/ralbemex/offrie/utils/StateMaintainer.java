package co.ralbemex.offrie.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * This class helps you preserve objects across Activity
 * configuration changes. You just put the objects you wish to preserve into
 * the StateMaintainer, and it does the work of figuring out if it's
 * a first time run or if it's coming from a Configuration change.
 */
public class StateMaintainer {

    protected final String TAG = this.getClass().getCanonicalName();

    /**
     * If the manager has been collected, get() returns null and firstTimeIn takes the
     * NullPointerException path.
     */
    private final WeakReference<FragmentManager> mFragmentManager; // Avoid memory leaks
    private final String mStateMaintainerTag;
    private StateMngFragment mStateMaintainerFrag;
    private boolean mIsRecreating;

    /**
     * Constructor--requires the fragment manager in order to find the
     * retained objects manager if it already exists.
     *
     * @param fragmentManager the fragment manager used to find the retained objects manager.
     * @param tag TAG identifying this unique class instance.
     */
    public StateMaintainer(FragmentManager fragmentManager, String tag) {
        this.mFragmentManager = new WeakReference<>(fragmentManager);
        this.mStateMaintainerTag = tag;
    }

    /**
     * This method returns true if the objects managed by the
     * StateMaintainer are created for the first time. Therefore,
     * if this returns true, the fragment initializes the objects
     * to be maintained.
     *
     * @return true if we should initialize the objects to be maintained.
     */
    public boolean firstTimeIn() {

        // On NullPointerException the method logs, returns false and leaves mStateMaintainerFrag
        // unchanged. get() then returns null when the fragment was never set.
        try{
            // The tag must belong only to a StateMngFragment. Any other fragment under this tag
            // makes the cast throw ClassCastException.
            mStateMaintainerFrag = (StateMngFragment) mFragmentManager.get().findFragmentByTag(this.mStateMaintainerTag);

            // Fragment doesn't exist, create it.
            if (mStateMaintainerFrag == null) {
                Timber.d("Creating new RetainedFragment %s", mStateMaintainerTag);
                mStateMaintainerFrag = new StateMngFragment();
                // Added with no container, so it holds data and shows nothing.
                mFragmentManager.get()
                        .beginTransaction()
                        .add(mStateMaintainerFrag, this.mStateMaintainerTag)
                        .commit();
                mIsRecreating = false;

                return true;
            }
            // Fragment exists: return retained fragment values.
            else {
                Timber.d("Returning retained fragment %s", mStateMaintainerTag);
                mIsRecreating = true;
                return false;
            }
        } catch (NullPointerException e){
            Timber.tag(TAG).e("Error firstTimeIn()");
        }

        return false;
    }

    /**
     * This method returns a reference to the object for the given key.
     *
     * @param key the key for the object to be retrieved.
     * @return the object to be retrieved.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        // Null until firstTimeIn has found or created the fragment.
        if (mStateMaintainerFrag == null) {
            return null;
        }
        return (T) mStateMaintainerFrag.get(key);
    }

    /**
     * Checks to see if an object identified by a given key exists in the StateMaintainer.
     * @param key the key for the object that is checked for existence.
     * @return returns true if the object exists, or false if it doesn't.
     */
    public boolean hasKey(String key) {
        // Needs a successful firstTimeIn first, otherwise mStateMaintainerFrag is null and this
        // throws NullPointerException.
        return mStateMaintainerFrag.get(key) != null;
    }

    /**
     * This method puts an object in the StateMaintainer using its class name as key.
     *
     * @param object the object to be added to the StateMaintainer.
     */
    public void put(Object object) {
        // Keyed by runtime class name, so two objects of the same class overwrite each other. Read
        // it back with get(obj.getClass().getName()).
        this.put(object.getClass().getName(), object);
    }

    /**
     * This method puts an object in the StateMaintainer with the given key.
     *
     * @param key the key for the given object.
     * @param object the object to added to the StateMaintainer.
     */
    public void put(String key, Object object) {
        // Same precondition as hasKey: firstTimeIn must have set the fragment.
        mStateMaintainerFrag.put(key, object);
    }

    /**
     * This method returns true if the StateMaintainer has been recreated.
     *
     * @return a value indicating if the StateMaintainer has been recreated.
     */
    public boolean wasRecreated() {
        return mIsRecreating;
    }

    /**
     * Sub class of Fragment to maintain the data across
     * Activity re-instantiation.
     */
    public static class StateMngFragment extends Fragment {

        /**
         * Survives configuration changes only because the instance is retained. Nothing is written
         * to a Bundle, so the data is lost when the process dies.
         */
        private final HashMap<String, Object> mData = new HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this same instance, and therefore mData, while the activity is recreated.
            setRetainInstance(true);
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key) {
            return (T) mData.get(key);
        }

        public void put(Object object) {
            put(object.getClass().getName(), object);
        }

        public void put(String key, Object object) {
            mData.put(key, object);
        }
    }
}
