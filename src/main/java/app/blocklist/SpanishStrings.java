/*
 * Supplies Spanish wording for the shared strings base, all assigned in the constructor, so an
 * instance is ready as soon as it is built. The class is final and its constructor protected, so
 * instances can be created only from within this package.
 */
package app.blocklist;

public final class SpanishStrings extends LocalizedStrings.StringsBase {
    protected SpanishStrings() {
        // Each assignment overwrites a field inherited from StringsBase; any field not set here
        // keeps whatever value StringsBase gives it.
        this.noResultPoorCoverage = "No ha habido resultados debido a la baja cobertura de red.";
        this.privateNumber = "Número privado...";
        this.searching = "Buscando...";
        this.callCompleted = "Llamada completa";
        this.noAnswer = "Sin respuesta";
        this.other = "Otro";
        this.redial = "Volver a llamar";
        this.callNow = "¡Llamar ahora!";
        this.save = "Guardar";
        // Keep the ##1 token exactly as written when changing the wording; it is a marker, not
        // words to translate.
        this.missedCallAt = "Llamada perdida a las: ##1";
        this.contactSaved = "Contacto guardado";
        this.newContact = "Nuevo contacto";
        this.send = "Enviar";
        this.foundIn = "Encontrado en";
        this.foundInContacts = "Encontrado en contactos";
        this.writeReviewOptional = "Escribe una reseña (opcional)";
        this.ratingSent = "Reseña mandada";
        this.rateCompany = "Califica esta empresa";
        // Same text as settingsAlt but a separate field, so either can be edited without the
        // other.
        this.settings = "ajustes";
        this.callerIdSettings = "Ajustes de identificador de llamadas";
        this.missedCall = "Llamada perdida";
        this.missedCallDescription = "Identificador de llamada después de una llamada perdida con la opción de guardar el número o volver a llamar.";
        this.callEnded = "Lllamada realizada";
        this.completedCallDescription = "Identificador de llamada después de realizar una llamada con la opción de guardar el número o volver a llamar.";
        // Same wording as noAnswer but a separate field, so either can be changed on its own.
        this.noAnswerLabel = "Sin respuesta";
        this.unansweredCallDescription = "Identificador de llamada después de una llamada sin respuesta con la opción de guardar el número o volver a llamar.";
        this.realTimeCallerId = "Identificador de llamada a tiempo real";
        this.realTimeCallerIdDescription = "Identifica quién te llama - incluso a los que no tienes en tu lista de contactos";
        this.extras = "Extras";
        this.showCallerIdForContacts = "Mostrar identificador de llamada para los contactos en tu agenda telefónica";
        this.realTimeCallerIdPosition = "Ubicación del identificador de llamada a tiempo real";
        this.placement = "Ubicación";
        this.top = "Arriba";
        this.center = "Centro";
        this.bottom = "Abajo";
        this.about = "Acerca de";
        this.readTermsAndPrivacy = "Lee las condiciones de uso y privacidad";
        this.version = "Versión";
        this.currentScreen = "Pantalla actual";
        this.changesTakeEffect = "Los cambios se aplicarián en unos minutos";
        this.pleaseNote = "Ten en cuenta";
        this.realTimeCallerIdRequirement = "El identificador de llamadas a tiempo real solo se puede activar con al menos otra prestación del identificador de llamadas activada.";
        this.freeCallerId = "Identificador de llamadas gratis";
        // The \n\n sequences split the text into paragraphs; the first paragraph is shared word
        // for word with the EULA variant below.
        this.freeCallerIdDescription = "ahora tiene un identificador de llamadas gratis. Identificará a quien te llame, incluso a los que no tengas en tu lista de contactos. El identificador de llamadas mostrará un aviso después de las llamadas y puedes ajustarlo por completo según tus preferencias.\n\nActiva/desactiva el identificador de llamadas en los ajustes en cualquier momento.\n\nLee las condiciones de uso y privacidad";
        // Same opening paragraph as freeCallerIdDescription, followed by wording about accepting
        // the license agreement and privacy policy instead of the pointer to the terms.
        this.freeCallerIdDescriptionEula = "ahora tiene un identificador de llamadas gratis. Identificará a quien te llame, incluso a los que no tengas en tu lista de contactos. El identificador de llamadas mostrará un aviso después de las llamadas y puedes ajustarlo por completo según tus preferencias.\n\nAl utilizar este servicio, aceptas el acuerdo de licencia de usuario final (EULA) y la política de privacidad (incluida la información sobre cookies).\n\nSi no estás de acuerdo, desactiva el identificador de llamadas en los ajustes.";
        this.settingsAlt = "ajustes";
        this.goToApp = "Ir a la aplicación";
    }
}
