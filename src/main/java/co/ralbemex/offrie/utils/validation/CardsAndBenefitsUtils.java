/*
 * Turns a card or benefit-program key into display text: getCardName gives the title and
 * getCardDescription gives the subtitle. Each method uses its own switch over the same set of
 * keys, and the two share no state. A key missing from either switch yields an empty string from
 * that method, so a new key has to be added to both.
 */
package co.ralbemex.offrie.utils.validation;

/**
 * Clase que da titulos y descripcion a las tarjetas o beneficios
 */
public class CardsAndBenefitsUtils {

    /**
     * Obtiene la descripcion de la tarjeta o beneficio
     *
     * @param card tarjeta o beneficio relacionado
     * @return la descrpcion de la tarjeta, o vacio si no se conoce.
     */
    public static String getCardDescription(String card) {
        // A switch on a String compares with equals, so a key must match exactly, including case.
        // For example, "visa" misses "VISA" and gets "". A null card throws NullPointerException
        // here before any case is checked.
        switch (card) {
            case "TARJETA_EXITO":
                return "Programa de beneficios Éxito";
            case "COMPENSAR":
                return "Caja de compensación";
            case "CENCOSUD":
                return "Tarjeta Cencosud";
            case "BANCO_BOGOTA":
                return "Tarjetas Banco de Bogotá";
            case "BBVA":
                return "Tarjeta débito y crédito";
            case "VISA":
                return "Tarjeta de crédito VISA";
            case "AMERICAN_EXPRESS":
                return "AMEX Pasaporte VIP";
            case "EXPERIENCIAS_AVAL":
                return "Tarjetas débito y crédito";
            // Several keys share a description: CREDENCIAL, DINERS, FALABELLA, MASTERCARD and
            // COLPATRIA all give "Tarjeta de crédito". The description alone therefore cannot tell
            // these cards apart; only the key can.
            case "CREDENCIAL":
                return "Tarjeta de crédito";
            case "DINERS":
                return "Tarjeta de crédito";
            case "CAFAM":
                return "Tarjeta integral CAFAM";
            case "BIKOS":
                return "Bikos";
            case "COMFACUNDI":
                return "Caja de compensación";
            case "BIGPASS":
                return "Programa de beneficios";
            case "PORVENIR":
                return "Programa de beneficios";
            case "CODENSA":
                return "Tarjeta de crédito CODENSA";
            case "EL_TIEMPO":
                return "Club de El Tiempo";
            case "MOVISTAR":
                return "Programa de beneficios";
            case "TARJETA_PLATA":
                return "Programa de beneficios Olímpica";
            case "FALABELLA":
                return "Tarjeta de crédito";
            case "CARULLA":
                return "Tarjeta puntos";
            case "LIFEMILES":
                return "Avianca Life Miles";
            case "CITIBANK":
                return "Tarjeta Citibank";
            case "BANCOLOMBIA":
                return "Tarjetas Bancolombia";
            case "CLARO":
                return "Programa de beneficios Claro";
            case "MASTERCARD":
                return "Tarjeta de crédito";
            case "COOMEVA":
                return "Tarjeta COOMEVA";
            case "COLPATRIA":
                return "Tarjeta de crédito";
        }
        // Reached for any key with no case above. Callers get "" here, never null.
        return "";
    }

    /**
     * Obtiene el nombre de la tarjeta o beneficio
     *
     * @param card tarjeta o beneficio relacionado
     * @return el titulo de la tarjeta, o vacio si no se conoce.
     */
    public static String getCardName(String card) {
        // Lists the same keys in the same order as getCardDescription. Keep the two lists in step
        // so that every key gets both a title and a description.
        switch (card) {
            case "TARJETA_EXITO":
                return "Tarjeta Éxito";
            case "COMPENSAR":
                return "Compensar";
            case "CENCOSUD":
                return "Cencosud";
            // Titles are not built from the key. BANCO_BOGOTA becomes "Compras Felices" and
            // EL_TIEMPO becomes "Vivamos", so each title has to be written out by hand.
            case "BANCO_BOGOTA":
                return "Compras Felices";
            case "BBVA":
                return "Promociones adelante";
            case "VISA":
                return "Visa";
            case "AMERICAN_EXPRESS":
                return "Pasaporte VIP";
            case "EXPERIENCIAS_AVAL":
                return "Experiencias Aval";
            case "CREDENCIAL":
                return "Credencial";
            case "DINERS":
                return "Diners";
            case "CAFAM":
                return "Cafam";
            case "BIKOS":
                return "Bikos";
            case "COMFACUNDI":
                return "Comfacundi";
            case "BIGPASS":
                return "Big pass";
            case "PORVENIR":
                return "Porvenir preferencial";
            case "CODENSA":
                return "Codensa";
            case "EL_TIEMPO":
                return "Vivamos";
            case "MOVISTAR":
                return "Movistar preferencial";
            case "TARJETA_PLATA":
                return "Tarjeta Plata";
            case "FALABELLA":
                return "CMR Falabella";
            case "CARULLA":
                return "Programa súper cliente";
            case "LIFEMILES":
                return "Life Miles";
            case "CITIBANK":
                return "Citibank";
            case "BANCOLOMBIA":
                return "Bancolombia";
            case "CLARO":
                return "Claro Club";
            case "MASTERCARD":
                return "MasterCard";
            case "COOMEVA":
                return "Coomeva";
            case "COLPATRIA":
                return "Colpatria";
        }
        // Same fallback as getCardDescription: an unknown key returns an empty title rather than
        // null or an exception.
        return "";
    }

}
