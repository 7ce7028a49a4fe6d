/*
 * Holds four parallel static arrays describing the twenty tracks by index: a title, an image, a
 * number and a subtitle. Index i describes track i+1, and the titles are the same strings that
 * DetailHijaiyahActivity.putarLagu writes to its label for the matching number. All four arrays
 * have to keep the same length and order, or entries at one index would describe different tracks.
 */
package com.talvevex.armadaband;

public class MyData {

    /**
     * Each title starts with its track number, and some keep a trailing space; they match the
     * putarLagu labels exactly.
     */
    static String[] nameArray = {
            "1.ADAM HAWA",
            "2.APA YANG KAU CARI ",
            "3.ASAL KAU BAHAGIA",
            "4.BEBASKAN DIRIKU ",
            "5.BERHATI BESAR ",
            "6.BUKA HATIMU ",
            "7.CINTA ITU BUTA ",
            "8.HARGAI AKU ",
            "9.HARUSNYA AKU",
            "10.JANGAN BERSEDIH ",
            "11.KATAKAN SEJUJURNYA",
            "12.KAU YANG TERINDAH",
            "13.MABUK CINTA ",
            "14.MAU DI BAWA KEMANA",
            "15.PEMILIK HATI",
            "16.PENCURI HATI ",
            "17.PERGI PAGI",
            "18.PULANG MALU TAK PULANG RINDU",
            "19.RELA",
            "20.WANITA PALING BAHAGIA ",

    };


    /**
     * All twenty entries point to the same drawable, so every track shows the same image.
     */
    static Integer[] drawableArray = {
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
            R.drawable.huruf,
    };
    /**
     * Track numbers from 1 to 20, the range that DetailHijaiyahActivity handles in putarLagu and
     * wraps between using jumlahlagu.
     */
    static Integer[] id_ = {
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            20,

    };
    /**
     * The same subtitle text is repeated for every track.
     */
    static String[] versionArray = {
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
            "Top Lagu armadaband",
    };





}
