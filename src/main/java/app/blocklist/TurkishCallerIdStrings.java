/*
 * Supplies the Turkish text for the caller ID screens. Its constructor assigns literals to string
 * fields inherited from LocalizedStrings.StringsBase, grouped as results, about, caller ID
 * settings and the free caller ID notice. The class is final and its constructor protected, so
 * only code in the app.blocklist package can create it.
 */
package app.blocklist;

public final class TurkishCallerIdStrings extends LocalizedStrings.StringsBase {

    /**
     * Each assignment runs once, when an instance is built. Any field not set here keeps the value
     * StringsBase gives it.
     */
    protected TurkishCallerIdStrings() {
        /* Results */
        noResultPoorCoverage      = "Kötü şebeke kapsamı nedeniyle sonuç bulunamadı.";
        privateNumber                 = "Özel Numara...";
        searching                     = "Arıyor...";
        callCompleted                 = "Arama tamamlandı";
        noAnswer                      = "Cevap yok";
        other                         = "Diğer";
        redial                     = "Tekrar Ara";
        callNow                       = "Şimdi ara!";
        save                          = "Kaydet";
        // The literal token ##1 sits inside the text, in the same form as in the Ukrainian set. A
        // rewording should leave it intact.
        missedCallAt           = "Cevapsız Çağrı: ##1";
        contactSaved                  = "İletişim kaydedildi.";
        newContact                    = "Yeni kişi";
        send                          = "Gönder";
        // This is a lowercase trailing suffix, unlike foundInContacts, so it reads right only
        // after something placed before it.
        foundIn                       = "da bulundu";
        foundInContacts               = "Kişilerde bulundu";
        writeReviewOptional                  = "Yorum yaz";
        ratingSent                    = "Yorum gönderildi. Teşekkürler!";
        rateCompany                   = "Bu şirkete puan ver";
        // This has the same text as settingsAlt. The two are separate fields, so editing one
        // leaves the other unchanged.
        settings                  = "ayarlar’dan";

        /* About */
        about                         = "Hakkında";
        readTermsAndPrivacy                     = "Kullanım ve Gizlilik Kurallarını Oku";
        version                       = "Versiyon";
        currentScreen                 = "Mevcut ekran";
        changesTakeEffect            = "Değişiklikler birkaç dakika içinde geçerli olacaktır";
        pleaseNote                     = "Lütfen Dikkat";
        realTimeCallerIdRequirement       = "Gerçek zamanlı Arayan Kimliği sadece en az bir Arayan Kimliği özelliği aktive edildiğinde çalışacaktır.";

        /* Caller IDs */
        callerIdSettings              = "Arayan kimliği özellikleri";
        missedCall                    = "Cevapsız Çağrı";
        missedCallDescription         = "Cevapsız aramadan sonra kaydetme veya geri arama seçeneği ile beraber arayan kimliğini gösterir.";
        // This repeats callCompleted, and noAnswerLabel repeats noAnswer. Each field is
        // independent, so matching pairs must be kept in step by hand.
        callEnded                  = "Arama tamamlandı";
        completedCallDescription      = "Gerçekleşen aramadan sonra kaydetme veya geri arama seçeneği ile beraber arayan kimliğini gösterir.";
        noAnswerLabel                 = "Cevap yok";
        unansweredCallDescription     = "Cevaplanmayan aramadan sonra kaydetme veya geri arama seçeneği ile beraber arayan kimliğini gösterir.";
        realTimeCallerId              = "Gerçek zamanlı Arayan Kimliği";
        realTimeCallerIdDescription               = "Arayanları tanımla - rehberinizde kayıtlı olmasa bile.";
        extras                        = "Ekstralar";
        showCallerIdForContacts         = "Rehberdeki kontaktlar için arayan bilgisi göster";
        realTimeCallerIdPosition      = "’Gerçek zamanlı Arayan Kimliği’ nin ekrandaki konumu";
        // This is the tail of realTimeCallerIdPosition without the quoted feature name.
        placement                 = "nin ekrandaki konumu";
        top                           = "Üst";
        center                        = "Orta";
        bottom                        = "Alt";

        /* EULA and free caller ID stuff */
        freeCallerId                  = "Ücretsiz Arayan Kimliği";
        // This starts in lowercase mid-sentence, so it continues text placed before it. The \n\n
        // pairs split it into three paragraphs, and the last one matches readTermsAndPrivacy.
        freeCallerIdDescription       = "artık ücretsiz Arayan Kimliği özelliğine sahip. Uygulama sizin için aramaları tanımlayacak - kişi rehberinizde kayıtlı olmasa bile Arayan Kimliği arama sonrasında pop-up olarak belirecektir.\n\nArayan kimliği’ni dilediğiniz zaman ayarlar’dan aktif / devre dışı duruma getirebilirsiniz.\n\nKullanım ve Gizlilik Kurallarını Oku";
        settingsAlt                      = "ayarlar’dan";
        // The first paragraph is shared with freeCallerIdDescription. The rest replaces the
        // settings and terms lines with a consent paragraph about the EULA and privacy policy.
        freeCallerIdDescriptionEula   = "artık ücretsiz Arayan Kimliği özelliğine sahip. Uygulama sizin için aramaları tanımlayacak - kişi rehberinizde kayıtlı olmasa bile Arayan Kimliği arama sonrasında pop-up olarak belirecektir.\n\nBu hizmeti kullanarak EULA ve Gizlilik Politikasını (çerezler hakkında bilgi içerir) kabul etmiş olursunuz. Kabul etmiyorsanız, lütfen ayarlar bölümünden arayan kimliğini devre dışı bırakın.";
    }
}
