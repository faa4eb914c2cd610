package co.ralbemex.offrie.utils.validation;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import timber.log.Timber;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

/**
 * Adds only a constructor; rules and validation flow come from Saripaar's Validator.
 */
public class FieldValidator extends Validator {

    /**
     * Creates a new instance of {@link Validator} with the given {@code controller}.
     *
     * @param controller objeto que contiene los campos a validar
     */
    public FieldValidator(Object controller) {
        super(controller);
    }

    /**
     * Clase que escucha los resultados de la validacion de los campos, para mostrar los mensajes
     * de error
     */
    public static class ValidatorListener implements Validator.ValidationListener {

        private static final String TAG = ValidatorListener.class.getCanonicalName();
        private final Context context;
        /**
         * False until onValidationSucceeded runs; every failure resets it.
         */
        private boolean validated;

        public ValidatorListener(Context context) {
            this.context = context;
        }

        private void setValidated(boolean v) {
            validated = v;
        }

        /**
         * @return true si el campo fue completado y valido.
         */
        public boolean isValidated() {
            return validated;
        }

        @Override
        public void onValidationFailed(List<ValidationError> errorList) {
            setValidated(false);
            for (final ValidationError error : errorList) {
                View view = error.getView();

                String message = error.getCollatedErrorMessage(context);

                // Con dos reglas fallidas se muestra solo el mensaje de la primera, si no es vacio
                if (error.getFailedRules().size() == 2) {
                    // Index 0 gives the preferred message. The collated message of both rules is
                    // kept only when that message is empty.
                    Rule rule = error.getFailedRules().get(0);
                    String notEmptyRuleMessage = rule.getMessage(context);
                    if (!notEmptyRuleMessage.isEmpty()) {
                        message = notEmptyRuleMessage;
                    }
                }

                // Checked before EditText because TextInputEditText extends EditText; reversing
                // the order would put the error on the field, not the layout.
                if (view instanceof TextInputEditText) {
                    // Assumes the field sits two levels inside its TextInputLayout. Any other
                    // hierarchy makes this cast throw ClassCastException.
                    TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
                    inputLayout.setError(message);
                } else if (view instanceof EditText) {
                    EditText edit = (EditText) view;
                    edit.setError(message);
                } else {
                    Timber.d("onValidationFailed: Error or something like that!");
                }
            }
        }

        @Override
        public void onValidationSucceeded() {
            Timber.d("onValidationSucceeded: Everything ok!");
            setValidated(true);
        }
    }
}
