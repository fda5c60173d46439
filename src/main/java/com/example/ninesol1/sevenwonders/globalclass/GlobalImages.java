/*
 * Each array's index i is the picture for row i of that category, so the array order and the
 * database row order have to stay aligned. WondersTest checks every row's picture against these
 * arrays.
 */
package com.example.ninesol1.sevenwonders.globalclass;

import com.example.ninesol1.sevenwonders.R;

/**
 * Pictures of the wonders, one per row in the order the database returns each category. The list
 * rows and the detail screen show the same picture.
 */
public class GlobalImages {

    /**
     * Seven entries, positions 0 to 6, matching the seven rows the tests expect in each list.
     */
    public static int[] naturalWorldImages = {R.drawable.natural_grand_canyon, R.drawable.natural_great_barrier_reef,
            R.drawable.natural_rio_harbour, R.drawable.natural_mount_everest, R.drawable.natural_aurora_borealis,
            R.drawable.natural_paricutin, R.drawable.natural_victoria_falls};

    /**
     * Position 6 belongs to the seventh modern row, which DetailTest opens as the Taj Mahal.
     */
    public static int[] modernWorldImages = {R.drawable.modern_great_wall, R.drawable.modern_petra,
            R.drawable.modern_christ_redeemer, R.drawable.modern_machu_picchu, R.drawable.modern_chichen_itza,
            R.drawable.modern_colosseum, R.drawable.modern_taj_mahal};

    /**
     * Position 3 is the picture DetailTest expects for the fourth ancient row, the Statue of Zeus
     * at Olympia.
     */
    public static int[] ancientWorldImages = {R.drawable.ancient_giza_pyramid, R.drawable.ancient_babylon_gardens,
            R.drawable.ancient_artemis_temple, R.drawable.ancient_zeus_statue, R.drawable.ancient_halicarnassus_mausoleum,
            R.drawable.ancient_rhodes_colossus, R.drawable.ancient_alexandria_lighthouse};

    public static int[] medievalWorldImages = {R.drawable.medieval_stonehenge, R.drawable.medieval_colosseum,
            R.drawable.medieval_kom_el_shoqafa, R.drawable.medieval_great_wall, R.drawable.medieval_porcelain_tower,
            R.drawable.medieval_hagia_sophia, R.drawable.medieval_pisa_tower};
}
