package com.zenvenor.sorianamovil.model;

import android.content.Context;

/**
 * Clase de un item de Consumo (balance o plan) con su correspondiente etiqueta modificada
 */

public class CounterHolder {

    /**
     * These are the only scale codes the constructor accepts.
     */
    public static final int SCALE_MB = 1;

    public static final int SCALE_MINUTES = 2;

    public static final int SCALE_SMS = 3;

    public static final int SCALE_MONEY = 4;

    private String counterName;

    private String startCounterValue;

    private String currentCounterValue;

    private int scale;



    /**
     * Values are kept as strings and never parsed here. Number format is left to whoever builds or
     * displays the counter.
     */
    public CounterHolder(String counterName, String currentCounterValue, String startCounterValue, int scale){
        this.counterName = counterName;
        this.currentCounterValue = currentCounterValue;
        this.startCounterValue = startCounterValue;
        // Any other scale throws IllegalArgumentException; for example, 0 or 5 fails.
        if(scale!=SCALE_MB && scale!=SCALE_MINUTES && scale!=SCALE_SMS && scale!=SCALE_MONEY){
            throw new IllegalArgumentException("Invalid scale value for the counter");
        }
        this.scale = scale;
    }

    public String getCounterName() {
        return counterName;
    }

    /**
     * Entero que indica bajo que manera se debe representar la información del counter.
     * @return
     */
    public int getScale() {
        return scale;
    }

    /**
     * Cadena que contiene el monto limite al que se puede utilizar el servicio o el contador representa un consumo.
     * @return
     */
    public String getStartCounterValue() {
        return startCounterValue;
    }

    /**
     * Cadena que representa el progreso actual o el saldo disponible del consumo.
     * @return
     */
    public String getCurrentCounterValue() {
        return currentCounterValue;
    }

    /**
     * Maps a bundle module type to a scale: 0 gives SCALE_MB (1), 1 gives SCALE_MINUTES (2), and 2
     * gives SCALE_SMS (3). Nothing maps to SCALE_MONEY, and any other type throws
     * IllegalArgumentException.
     */
    public static int parseBalanceType(int type){
        switch (type){
            case 0:
                return CounterHolder.SCALE_MB;
            case 1:
                return CounterHolder.SCALE_MINUTES;
            case 2:
                return CounterHolder.SCALE_SMS;
            default:
                throw new IllegalArgumentException("Illegal bundle module type: " + type);
        }
    }

    public String getCurrentCounterText(Context context) {
        return currentCounterValue;
    }

}
