package net.brarario.health;

public final class R {

    public static final class styleable {
        public final static int[] SmallAppAttrs = new int[]{
            2130771977, 2130771978
        };
        public final static int[] LargeAppAttrs = new int[]{
            2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
            2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992,
            2130771993, 2130771994, 2130771995, 2130771996, 2130771997
        };
        public final static int[] MediumAppAttrs = new int[]{
            2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974
        };
        public final static int[] LargeMixedAttrs = new int[]{
            16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842976, 16842987,
            16843003, 16843004, 16843006, 16843009, 16843049, 16843050, 16843051, 16843302, 16843685, 2130771975,
            2130771976
        };
        public final static int[] SmallMixedAttrs = new int[]{
            16842901, 16842964, 2130771968
        };
    }
}
