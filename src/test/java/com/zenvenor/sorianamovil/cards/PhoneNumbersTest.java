/*
 * Robolectric tests of the registered-numbers screens. They are driven through the Screens helpers
 * against the stub server that setUp obtains. Each test logs in as the same line and opens the
 * list from the recharge section. It then adds, edits or deletes entries through the register and
 * update screens. The outcome is read from the dialog tagged RESULT_DIALOG or from a toast. A
 * finished child screen's result is handed back with returnTo before the list is read again.
 */
package com.zenvenor.sorianamovil.cards;

import androidx.appcompat.app.AlertDialog;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.PhoneNumbersActivity;
import com.zenvenor.sorianamovil.activity.RegisterPhoneActivity;
import com.zenvenor.sorianamovil.activity.UpdatePhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import stub.server.StubServer;

import static com.zenvenor.sorianamovil.cards.Screens.click;
import static com.zenvenor.sorianamovil.cards.Screens.dialogText;
import static com.zenvenor.sorianamovil.cards.Screens.returnTo;
import static com.zenvenor.sorianamovil.AppTestSupport.text;
import static com.zenvenor.sorianamovil.cards.Screens.type;
import static com.zenvenor.sorianamovil.cards.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumbersTest {

    /**
     * The register and update screens add the outcome dialog under this tag. Screens.dialog and
     * dialogText wait for a fragment with this tag before reading it.
     */
    private static final String RESULT_DIALOG = "FRAGMENT_TAG_RESULT_DIALOG";

    /**
     * Kept so a test can make a single endpoint misbehave, as dropLater does for the save-update
     * path.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The list contents asserted below are the ones served by the server that freshServer
        // returns for this test.
        server = AppTestSupport.freshServer();
    }

    @Test
    public void addEditAndDeleteANumberShowInTheList() {
        PhoneNumbersActivity list = openList();
        String shown = text(list.getWindow().getDecorView());
        // The check uses startsWith, not equals. Only the own line followed by Beto must open the
        // list; rows after them are not checked. The full screen text is passed as the failure
        // message.
        assertTrue(shown, shown.startsWith("Mi Número\n5512345678\nBeto\n5523456789\n"));

        // add types the same number into the number and confirmation fields and taps Registrar. It
        // does not wait for the outcome; dialogText below does.
        RegisterPhoneActivity register = add(list, "Casa", "5534567890");
        assertTrue(dialogText(register, RESULT_DIALOG).contains("El número fue registrado"));
        // Aceptar lives in the dialog's own window, so the click search starts from that window's
        // decor view, not the activity's.
        click(Screens.dialog(register, RESULT_DIALOG).getDialog().getWindow().getDecorView(), "Aceptar");
        // Without handing the result back, the list would not reload. waitFor then polls until the
        // new row's description-over-number text appears.
        returnTo(list, register);
        waitFor(list, "Casa\n5534567890");

        // The tap lands on the description text. Screens.click climbs to the clickable row, which
        // opens the update screen for that entry.
        click(list, "Casa");
        UpdatePhoneActivity edit = AppTestSupport.next(list, UpdatePhoneActivity.class);
        // Only the description and the confirmation are set. The number field is left as the
        // update screen shows it.
        type(edit, R.id.edt_description, "Oficina");
        type(edit, R.id.edt_phone_number_confirmation, "5534567890");
        click(edit, "Guardar");
        assertTrue(dialogText(edit, RESULT_DIALOG).contains("El número fue actualizado"));
        click(Screens.dialog(edit, RESULT_DIALOG).getDialog().getWindow().getDecorView(), "Aceptar");
        returnTo(list, edit);
        waitFor(list, "Oficina\n5534567890");

        click(list, "Oficina");
        UpdatePhoneActivity delete = AppTestSupport.next(list, UpdatePhoneActivity.class);
        // Delete is a menu item of the update screen. It raises an AlertDialog whose positive
        // button confirms the deletion.
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A deletion finishes the screen and reports with a toast instead of the result dialog.
        // That is why the toast is read only after finishing.
        AppTestSupport.waitUntil(delete::isFinishing);
        assertEquals("Número eliminado", ShadowToast.getTextOfLatestToast());
        returnTo(list, delete);
        // Waiting for Beto shows that the list has redrawn after the reload. The assertFalse then
        // proves the edited entry is gone.
        waitFor(list, "Beto");
        assertFalse(text(list.getWindow().getDecorView()).contains("Oficina"));
    }

    @Test
    public void anUpdateRunningWhileTheScreenIsRecreatedReportsToTheNewScreen() {
        PhoneNumbersActivity list = openList();
        click(list, "Beto");
        // started keeps the controller, not just the activity, so the same screen can be recreated
        // mid-request below.
        ActivityController<UpdatePhoneActivity> controller = AppTestSupport.started(list, UpdatePhoneActivity.class);
        type(controller.get(), R.id.edt_phone_number_confirmation, "5523456789");
        // dropLater returns a latch that holds the request to this path until countDown. The
        // message asserted below shows the request then fails like a lost connection.
        CountDownLatch release = AppTestSupport.dropLater(server, "/ws-1.0.6/phones/saveUpdate");
        click(controller.get(), "Guardar");
        // recreate destroys and rebuilds the activity. get returns the new instance, which is a
        // different object from the one that sent the request.
        UpdatePhoneActivity recreated = controller.recreate().get();
        // The request is released only after recreation, so its failure can reach only the rebuilt
        // screen.
        release.countDown();
        assertTrue(dialogText(recreated, RESULT_DIALOG).contains("No se pudo actualizar el número. Revisa tu conexión"));
    }

    @Test
    public void theOwnNumberAndALineThatIsNotActiveAreRefused() {
        PhoneNumbersActivity list = openList();

        RegisterPhoneActivity own = add(list, "Yo", "5512345678");
        // Registering the logged-in line's own number is refused with a dialog. The screen stays
        // open, so the entry can be corrected.
        assertTrue(dialogText(own, RESULT_DIALOG).contains("No puedes registrar tu propio número"));
        assertFalse(own.isFinishing());

        // add runs on the same list again, opening a second register screen, this time with a
        // number that is not an active line.
        RegisterPhoneActivity expired = add(list, "Vencida", "5545678901");
        assertTrue(dialogText(expired, RESULT_DIALOG).contains("El número no es una línea activa"));
    }

    /**
     * Logs in as 5512345678 and opens the list through the recharge section's button. It returns
     * only once the own-line heading shows, so callers see loaded rows.
     */
    private static PhoneNumbersActivity openList() {
        PhoneNumbersActivity list = Screens.fromRechargeSection("5512345678", "1234",
                "Mis números registrados", PhoneNumbersActivity.class);
        waitFor(list, "Mi Número");
        return list;
    }

    /**
     * Opens the register screen from the list and submits it. By the time callers read the
     * returned screen, it may show either a success or a failure dialog.
     */
    private static RegisterPhoneActivity add(PhoneNumbersActivity list, String description, String number) {
        click(list, "Agregar número");
        RegisterPhoneActivity register = AppTestSupport.next(list, RegisterPhoneActivity.class);
        type(register, R.id.edt_description, description);
        type(register, R.id.edt_phone_number, number);
        type(register, R.id.edt_phone_number_confirmation, number);
        click(register, "Registrar");
        return register;
    }
}
