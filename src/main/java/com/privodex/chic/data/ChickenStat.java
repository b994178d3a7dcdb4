/*
 * Each constant carries a default, a minimum and a maximum, and those ranged 0 to 1 act as on/off
 * flags. The config entries and the entity stats both read these numbers.
 */
package com.privodex.chic.data;

public enum ChickenStat {
    DROP_TIMER(600, 0, 72000),
    DROP_DELAY(600, 20, 72000),
    DROP_AMOUNT(1, 1, 64),
    SILK_TOUCH(0, 0, 1),
    MUTED(0, 0, 1),
    NO_AI(0, 0, 1),
    AUTO_EXPORT(0, 0, 1),
    BLOCK_LOCK(0, 0, 1),
    DATA_CAPTURE(0, 0, 1);

    public final int defaultValue;
    public final int min;
    public final int max;

    ChickenStat(int defaultValue, int min, int max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }
}
