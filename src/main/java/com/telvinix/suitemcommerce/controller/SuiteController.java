package com.telvinix.suitemcommerce.controller;

import android.app.AlertDialog;
import android.content.Context;

import com.telvinix.suitemcommerce.R;
import com.telvinix.suitemcommerce.beans.Bean3DS;
import com.telvinix.suitemcommerce.beans.BeanTokenization;
import com.telvinix.suitemcommerce.utilities.Environment;
import com.telvinix.suitemcommerce.utilities.RootUtil;

/**
 * Esta clase proporciona los servicios del componente de commerce suite para Android, gracias a estos servicios se podrá:
 * <ul>
 * <li> -Realizar la tokenización de la información del usuario.</li>
 * <li> -Compra del servicio con Token.</li>
 * </ul>
 * En dispositivos con root los servicios quedan deshabilitados.
 */
public class SuiteController {

    private SuiteControllerHelper suiteControllerHelper;

    public SuiteController(Environment env, Context context, SuiteControllerDelegate suiteDelegate) {
        // The root check runs only once, here in the constructor; a controller built on an
        // unrooted device is never checked again.
        boolean isDeviceRooted = RootUtil.isDeviceRooted();

        if(isDeviceRooted) {
            // A null context only skips the dialog; services stay disabled on a rooted device
            // either way.
            if(context != null) {
                this.alertRooted(context);
            }

            // A null helper turns authenticate and sndPayWithToken into silent no-ops. The
            // delegate is never handed on, so no callback of any kind reaches it.
            this.suiteControllerHelper = null;
        } else {
            this.suiteControllerHelper = new SuiteControllerHelper(env, context, suiteDelegate);
        }

    }

    public void authenticate(BeanTokenization bnTokenization, Bean3DS bn3DS) {
        if(this.suiteControllerHelper != null) {
            this.suiteControllerHelper.authenticate(bnTokenization, bn3DS);
        }

    }

    public void sndPayWithToken(BeanTokenization bnTokenization, Bean3DS bn3DS) {
        if(this.suiteControllerHelper != null) {
            this.suiteControllerHelper.sndPayWithToken(bnTokenization, bn3DS);
        }

    }

    /**
     * Non-cancelable, so only the accept button closes it; its null listener means the click just
     * dismisses the dialog.
     */
    private void alertRooted(Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setPositiveButton(R.string.accept_process, null);
        dialog.setCancelable(false);
        dialog.setTitle(context.getResources().getString(R.string.app_suite_name));
        dialog.setMessage(context.getResources().getString(R.string.suite_rooted));
        dialog.show();
    }


}
