/*
 * Static catalogue of sample user reviews in several languages. Each Review has an optional
 * drawable resource, where null means no image, plus a name and a review text. Every list is built
 * once at class initialisation. The static block then maps twelve language display names onto
 * these lists, and the Spanish and Portuguese regional names share a list with the base language.
 * getLanguages exposes that map; the abstract class has no instance state.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import mivirio.cvbuilder.R;

public abstract class ReviewCatalog {
   public static final List reviewsIndonesian = ListUtils.listOf(new Review[]{new Review(R.drawable.review_dedecita, "Putri S.", "Sangat membantu dalam pembuatan CV. Good job, lah!"), new Review(R.drawable.review_romadhon, "B. Santoso", "Aplikasi ini sangat membantu teman2 yg mau bikin CV / resume buat melamar pekerjaan. Mantap!"), new Review(R.drawable.review_ila, "Dewi K.", "Membantu banget bikin resume dengan mudah.")});
   /**
    * Every German and Italian entry passes null for the image, so code that shows a Review must
    * cope with a missing drawable.
    */
   public static final List reviewsGerman = ListUtils.listOf(new Review[]{new Review((Integer)null, "Jonas K.", "Einfach, schnell und unkompliziert, danke."), new Review((Integer)null, "Lukas", "Ich nutze es seit fast 2 Jahren und bin nach wie vor total begeistert.")});
   /**
    * Lists hold three entries here but only two for German and Dutch, so display code cannot
    * assume a fixed count per language.
    */
   public static final List reviewsEnglish = ListUtils.listOf(new Review[]{new Review(R.drawable.review_mark_taylor, "Daniel R.", "Simply the best of anything out there and having seen well over 10k resumes and CV's in my career, I think this is a game changer."), new Review(R.drawable.review_caleb, "Owen P.", "Love this app! The AI editing feature is amazing! Plus user-friendly!"), new Review(R.drawable.review_liza, "Emma W.", "I love the AI and suggestions it gives you.")});
   public static final List reviewsSpanish = ListUtils.listOf(new Review[]{new Review(R.drawable.review_cristian, "Diego M.", "Increíble aplicación, super fácil de utilizar. 100% recomendada."), new Review(R.drawable.review_deisy, "Lucía P.", "Es fascinante el uso de la IA, es demasiado acertada en corregir y generar una mejor impresión en lo que se escribe, me encantó \uD83D\uDE0D"), new Review(R.drawable.review_gonzalo, "Mateo F", "Una gran app, con consejos de escritura. Muy recomendable.")});
   public static final List reviewsFrench = ListUtils.listOf(new Review[]{new Review(R.drawable.review_melissa, "Camille D", "J'adore cette application! Facile à utiliser et facilite beaucoup la création."), new Review(R.drawable.review_lafatra, "Julien T.", "L'application est juste waou !"), new Review(R.drawable.review_zoulkif, "Hugo N.", "Une application très pratique, facile à utiliser. Je mets 5 étoiles \uD83C\uDF1F. Merci à vous.")});
   public static final List reviewsItalian = ListUtils.listOf(new Review[]{new Review((Integer)null, "Luca Bianchi", "Molto professionale."), new Review((Integer)null, "Paolo Verdi", "Questa app. È efficiente ed efficace."), new Review((Integer)null, "Giorgio Neri", "Semplice, ma ha tutto.")});
   public static final List reviewsDutch = ListUtils.listOf(new Review[]{new Review(R.drawable.review_timo, "Sander", "Goede app, helpt bij beter formuleren dankzij de AI functie. Aanrader."), new Review(R.drawable.review_melinda, "Femke", "Wat een uitkomst om op zo’n manier je oude, saaie cv te vernieuwen. Heel makkelijk je informatie onder de kopjes in de browser links invullen, en AI doet de rest. Keuze uit een aantal templates en ziet er professioneel uit. Heel blij mee \uD83D\uDE0A")});
   public static final List reviewsPortuguese = ListUtils.listOf(new Review[]{new Review(R.drawable.review_leandro, "Rafael C.", "Excelente! Melhor de todos! Completo, moderno, prático e acessível."), new Review(R.drawable.review_andressa, "Juliana M.", "Melhor app que já usei."), new Review(R.drawable.review_patricia, "Carla D.", "Top... uso há anos e instalo sempre")});
   public static final List reviewsPolish = ListUtils.listOf(new Review[]{new Review(R.drawable.review_marcin, "Tomasz K.", "Tworzenie kreatywnego CV nigdy nie było przyjemniejsze. Plus aplikacja!!!"), new Review(R.drawable.review_wiktor, "Piotr N.", "Bardzo pomocne szybkie i dobre !"), new Review(R.drawable.review_lidia, "Anna W.", "Prosta w obsłudze. Polecam.")});
   public static final List reviewsTurkish = ListUtils.listOf(new Review[]{new Review(R.drawable.review_mustafa, "Emre K.", "Mükemmel bir uygulama, diğer uygulamalar arasında açık ara en iyisi."), new Review(R.drawable.review_fatih, "Burak T.", "Harika bir uygulama herkese tavsiye ederim"), new Review(R.drawable.review_ayse, "Zeynep D.", "Çok güzel bir CV hazırlamamda yardımcı oldu. Ben çok beğendim, tavsiye ederim.")});
   /**
    * Assigned only in the static block, which runs after all the list fields above are
    * initialised.
    */
   public static final Map languages;

   /**
    * Returns the same map instance on every call rather than a new one.
    */
   public static final Map getLanguages() {
      return languages;
   }

   static {
      // Language display name -> reviews shown for it; regional variants share a list
      ValuePair[] pairs = new ValuePair[12];
      // Static initialisers run in textual order, so the list fields must stay declared above this
      // block or the map would hold nulls.
      pairs[0] = new ValuePair("Bahasa Indonesia", reviewsIndonesian);
      pairs[1] = new ValuePair("Deutsch", reviewsGerman);
      pairs[2] = new ValuePair("English", reviewsEnglish);
      pairs[3] = new ValuePair("Español", reviewsSpanish);
      // The same list object as Español, so both names show identical reviews.
      pairs[4] = new ValuePair("Español mexicano", reviewsSpanish);
      pairs[5] = new ValuePair("Français", reviewsFrench);
      pairs[6] = new ValuePair("Italiano", reviewsItalian);
      pairs[7] = new ValuePair("Nederlands", reviewsDutch);
      pairs[8] = new ValuePair("Português", reviewsPortuguese);
      // Shares the Português list, the same way the Mexican Spanish entry does.
      pairs[9] = new ValuePair("Português Brasileiro", reviewsPortuguese);
      pairs[10] = new ValuePair("Polski", reviewsPolish);
      pairs[11] = new ValuePair("Türkçe", reviewsTurkish);
      // All twelve keys are distinct, so no pair replaces another however mapOf handles duplicate
      // keys.
      languages = MapUtils.mapOf(pairs);
   }
}
