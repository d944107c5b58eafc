/*
 * Integer ids for the data binding layout variables, one constant per variable name, with _all at
 * 0. The names are numbered 1 to 39 in character-code order, so itemText comes before itemplace.
 * As static final ints they are compile-time constants copied into the classes that use them, so a
 * changed value takes effect there only after those classes are recompiled.
 */
package com.zenvenor.sorianamovil;

/** What the data binding compiler generates: one id per layout variable, _all = 0 (the names of DataBinderMapperImpl's BR table). */
public class BR {
    /**
     * 0 is the id the data binding library treats as a change to every property of an observable.
     */
    public static final int _all = 0;
    public static final int agreement = 1;
    public static final int amount = 2;
    public static final int buttonTitle = 3;
    public static final int cardBank = 4;
    public static final int cardName = 5;
    public static final int cardNumber = 6;
    public static final int counterName = 7;
    public static final int creditCard = 8;
    public static final int creditCardName = 9;
    public static final int disclaimer = 10;
    public static final int emptyMessage = 11;
    public static final int emptyResource = 12;
    public static final int emptyTitle = 13;
    public static final int errorMessage = 14;
    public static final int errorResource = 15;
    public static final int errorTitle = 16;
    public static final int folio = 17;
    public static final int isCreditCardPayment = 18;
    public static final int item = 19;
    public static final int itemText = 20;
    public static final int itemplace = 21;
    public static final int loyaltyCard = 22;
    public static final int message = 23;
    public static final int module = 24;
    public static final int municipiopresenter = 25;
    public static final int notification = 26;
    public static final int numberHasLoyaltyCard = 27;
    public static final int phoneNumber = 28;
    public static final int plan = 29;
    public static final int pointsToRemove = 30;
    /**
     * presenter, phoneNumber, module, plan, creditCardName and isCreditCardPayment are the
     * variables BuySuscriptionConfirmationActivity sets through its binding.
     */
    public static final int presenter = 31;
    public static final int priceDiscount = 32;
    public static final int rewardsCardNumber = 33;
    public static final int state = 34;
    public static final int suscripcion = 35;
    public static final int suscription = 36;
    public static final int title = 37;
    public static final int titlemessage = 38;
    public static final int viewModel = 39;
}
