/*
 * Builds fixed lists of Review entries per language once, at class load, plus a map from language
 * display name to those lists, returned by getLanguages. Each Review takes a reviewer label, a
 * drawable resource or null, and the review text. Several display names share one list, so the map
 * has more keys than there are distinct lists.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import mivirio.cvbuilder.R;

public abstract class Testimonials {
    /**
     * Raw List of Review. Each list is built from its own fresh array, so reusing the local array
     * variable in the static block does not alter lists already built.
     */
    public static final List reviewsIndonesian;
    public static final List reviewsGerman;
    public static final List reviewsEnglish;
    public static final List reviewsSpanish;
    public static final List reviewsFrench;
    public static final List reviewsItalian;
    public static final List reviewsDutch;
    public static final List reviewsPortuguese;
    public static final List reviewsPolish;
    public static final List reviewsTurkish;
    /**
     * Raw Map from display name to one of the lists above. Kotlin mapOf keeps insertion order, so
     * iteration follows the order of the pairs.
     */
    public static final Map languages;

    /**
     * Returns the single shared map instance, not a copy.
     */
    public static final Map getLanguages() {
        return languages;
    }

    static {
        // Every list is assigned before the pairs at the end of this block are built; building the
        // pairs earlier would put null lists into the map.
        Review[] other = new Review[]{new Review("Sari W.", R.drawable.review_dedecita, "Sangat membantu dalam pembuatan CV. Good job, lah!"), new Review("B. Hartono", R.drawable.review_romadhon, "Aplikasi ini sangat membantu teman2 yg mau bikin CV / resume buat melamar pekerjaan. Mantap!"), new Review("", R.drawable.review_ila, "Membantu banget bikin resume dengan mudah.")};
        reviewsIndonesian = CollectionsKt.listOf(other);
        // German and Italian entries pass null as the drawable, so they have no image resource.
        other = new Review[]{new Review("Jonas K.", null, "Einfach, schnell und unkompliziert, danke."), new Review("Felix", null, "Ich nutze es seit fast 2 Jahren und bin nach wie vor total begeistert.")};
        reviewsGerman = CollectionsKt.listOf(other);
        other = new Review[]{new Review("John D.", R.drawable.review_mark_taylor, "Simply the best of anything out there and having seen well over 10k resumes and CV's in my career, I think this is a game changer."), new Review("Ethan R.", R.drawable.review_caleb, "Love this app! The AI editing feature is amazing! Plus user-friendly!"), new Review("Nora P.", R.drawable.review_liza, "I love the AI and suggestions it gives you.")};
        reviewsEnglish = CollectionsKt.listOf(other);
        other = new Review[]{new Review("Pablo M.", R.drawable.review_cristian, "Increíble aplicación, super fácil de utilizar. 100% recomendada."), new Review("Lucia F.", R.drawable.review_deisy, "Es fascinante el uso de la IA, es demasiado acertada en corregir y generar una mejor impresión en lo que se escribe, me encantó 😍"), new Review("Diego S", R.drawable.review_gonzalo, "Una gran app, con consejos de escritura. Muy recomendable.")};
        reviewsSpanish = CollectionsKt.listOf(other);
        other = new Review[]{new Review("Claire D", R.drawable.review_melissa, "J'adore cette application! Facile à utiliser et facilite beaucoup la création."), new Review("Tovo R.", R.drawable.review_lafatra, "L'application est juste waou !"), new Review("Karim L.", R.drawable.review_zoulkif, "Une application très pratique, facile à utiliser. Je mets 5 étoiles 🌟. Merci à vous.")};
        reviewsFrench = CollectionsKt.listOf(other);
        other = new Review[]{new Review("Marco Bianchi", null, "Molto professionale."), new Review("Luca Verdi", null, "Questa app. È efficiente ed efficace."), new Review("Giorgio Neri", null, "Semplice, ma ha tutto.")};
        reviewsItalian = CollectionsKt.listOf(other);
        // This list holds two entries, as does the German one; every other list holds three.
        other = new Review[]{new Review("Joris", R.drawable.review_timo, "Goede app, helpt bij beter formuleren dankzij de AI functie. Aanrader."), new Review("Sanne", R.drawable.review_melinda, "Wat een uitkomst om op zo’n manier je oude, saaie cv te vernieuwen. Heel makkelijk je informatie onder de kopjes in de browser links invullen, en AI doet de rest. Keuze uit een aantal templates en ziet er professioneel uit. Heel blij mee 😊")};
        reviewsDutch = CollectionsKt.listOf(other);
        other = new Review[]{new Review("Rafael C.", R.drawable.review_leandro, "Excelente! Melhor de todos! Completo, moderno, prático e acessível."), new Review("Juliana M.", R.drawable.review_andressa, "Melhor app que já usei."), new Review("Fernanda L.", R.drawable.review_patricia, "Top... uso há anos e instalo sempre")};
        reviewsPortuguese = CollectionsKt.listOf(other);
        other = new Review[]{new Review("Tomasz K.", R.drawable.review_marcin, ""), new Review("Piotr N.", R.drawable.review_wiktor, "Bardzo pomocne szybkie i dobre !"), new Review("Agnieszka W.", R.drawable.review_lidia, "")};
        reviewsPolish = CollectionsKt.listOf(other);
        other = new Review[]{new Review("Emre K.", R.drawable.review_mustafa, "Mükemmel bir uygulama, diğer uygulamalar arasında açık ara en iyisi."), new Review("Burak D.", R.drawable.review_fatih, "Harika bir uygulama herkese tavsiye ederim"), new Review("Zeynep T.", R.drawable.review_ayse, "Çok güzel bir CV hazırlamamda yardımcı oldu. Ben çok beğendim, tavsiye ederim.")};
        reviewsTurkish = CollectionsKt.listOf(other);
        // Both Spanish names point to reviewsSpanish and both Portuguese names to
        // reviewsPortuguese, so twelve keys share ten lists. All keys are distinct, so no entry
        // overwrites another.
        Pair[] pairs = new Pair[]{new Pair("Bahasa Indonesia", reviewsIndonesian), new Pair("Deutsch", reviewsGerman), new Pair("English", reviewsEnglish), new Pair("Español", reviewsSpanish), new Pair("Español mexicano", reviewsSpanish), new Pair("Français", reviewsFrench), new Pair("Italiano", reviewsItalian), new Pair("Nederlands", reviewsDutch), new Pair("Português", reviewsPortuguese), new Pair("Português Brasileiro", reviewsPortuguese), new Pair("Polski", reviewsPolish), new Pair("", reviewsTurkish)};
        // mapOf copies the pairs into a new read-only map, so later writes to the pairs array have
        // no effect on it.
        languages = MapsKt.mapOf(pairs);
    }
}
