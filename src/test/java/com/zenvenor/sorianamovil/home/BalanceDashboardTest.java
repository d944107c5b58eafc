/*
 * Robolectric tests of the balance section opened from the drawer after login. The dashboard
 * fetched from the stub server is rendered as cards in a RecyclerView. One test reads the plan
 * header, the balances and the loyalty points, then triggers a refresh. The other makes the
 * dashboard request fail and expects an error text instead of balance cards.
 */
package com.zenvenor.sorianamovil.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpExchange;
import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.fragment.BalanceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BalanceDashboardTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
    }

    /**
     * Reads a TextView under root by id. A null or cast failure here means no card holding that
     * view is bound.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceShowsTheServersDashboardAndReloadsOnPull() {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_section_balance, 0);
        // Waiting for the recharge-balance view is what shows the dashboard arrived and was bound.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.pw_balance_recharge) != null);
        View list = home.findViewById(R.id.working_recycler_dashboard);

        assertEquals("Plan Plan 199", text(list, R.id.txt_header));
        assertEquals("$150.00", text(list, R.id.pw_balance_recharge));
        assertEquals("$20.00", text(list, R.id.pw_balance_promotional));
        RecyclerView rows = list.findViewById(R.id.working_recycler);
        // The points card sits further down, and a RecyclerView only binds rows it lays out.
        // Scrolling to position 2 and waiting for the view proves that card was bound.
        rows.scrollToPosition(2);
        AppTestSupport.waitUntil(() -> list.findViewById(R.id.txt_loyalty_points_balance) != null);
        assertEquals("2000 puntos", text(list, R.id.txt_loyalty_points_balance));

        BalanceFragment balance = (BalanceFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_home);
        RecyclerView.Adapter<?> loaded = rows.getAdapter();
        // onRefresh is called directly, as a pull gesture would call it. The reload installs a new
        // adapter, so comparing references with the one captured before shows it finished.
        balance.onRefresh();
        AppTestSupport.waitUntil(() -> rows.getAdapter() != loaded);
    }

    @Test
    public void aDashboardThatCannotBeLoadedShowsTheErrorInsteadOfBalances() {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        // Closing the exchange without a response makes the dashboard call fail. The handler is
        // installed after login and before the section opens.
        server.handle("/ws-1.0.6/zenvenorRestConn/getDashboard", HttpExchange::close);
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_section_balance, 0);
        AppTestSupport.waitUntil(() -> AppTestSupport.text(home.getWindow().getDecorView()).contains("No se pudo consultar tu saldo"));
        // The balance card must be absent, not just empty.
        assertNull(home.findViewById(R.id.pw_balance_recharge));
    }
}
