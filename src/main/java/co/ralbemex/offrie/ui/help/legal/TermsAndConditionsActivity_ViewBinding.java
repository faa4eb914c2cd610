/*
 * Binds the terms activity's message view and continue button. The constructor looks both up in
 * the given root view and wires a debounced click to startMapsActivity. unbind clears these
 * references and the listener.
 */
package co.ralbemex.offrie.ui.help.legal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
	private TermsAndConditionsActivity target;

	private View view2131296384;

	@UiThread
	public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TermsAndConditionsActivity_ViewBinding(final TermsAndConditionsActivity target, View source) {
		this.target = target;

		View view;
		// Required lookups throw if the id is missing, and the quoted text names the field or
		// method in that error.
		target.termsMessage = Utils.findRequiredViewAsType(source, R.id.terms_message, "field 'termsMessage'", TextView.class);
		view = Utils.findRequiredView(source, R.id.continue_to_maps, "method 'startMapsActivity'");
		view2131296384 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.startMapsActivity();
			}
		});
	}

	@Override
	public void unbind() {
		TermsAndConditionsActivity target = this.target;
		// A second unbind throws instead of clearing the references twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.termsMessage = null;

		view2131296384.setOnClickListener(null);
		view2131296384 = null;

	}
}
