/*
 * Wraps the ORMLite Dao for SuscriptionPlan rows. It saves lists of plans, either merged into the
 * table or replacing it, looks up one plan by id, and returns every plan. Each method prints any
 * exception and returns null or a partial or empty list instead of throwing.
 */
package com.zenvenor.sorianamovil.model.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PlanSuscriptionDAO {

    private Dao<SuscriptionPlan, Integer> planModulosDAO;

    public PlanSuscriptionDAO(Dao<SuscriptionPlan, Integer> planModulosDAO) {
        super();
        this.planModulosDAO = planModulosDAO;
    }

    public Dao<SuscriptionPlan, Integer> getPlanModulosDAO() {
        return planModulosDAO;
    }

    /**
     * A null or empty list changes nothing, even with deleteAll true. Otherwise each plan is
     * passed to createOrUpdate, which relies on the id key to overwrite an existing row. If a
     * write fails, the loop stops with the earlier plans already saved.
     */
    public void saveList(List<SuscriptionPlan> list, boolean deleteAll) {
        if (list != null && !list.isEmpty()) {
            try {
                if( deleteAll ) {
                    DeleteBuilder<SuscriptionPlan, Integer> deleteBuilder = getPlanModulosDAO().deleteBuilder();
                    getPlanModulosDAO().delete( deleteBuilder.prepare() );
                }
                for (SuscriptionPlan planModulo : list) {
                    getPlanModulosDAO().createOrUpdate(planModulo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both when no plan has this id and when the query fails.
     */
    public SuscriptionPlan getPlanId(int idPlan) {
        try {
            QueryBuilder<SuscriptionPlan, Integer> queryBuilder = getPlanModulosDAO().queryBuilder();
            queryBuilder.where().eq("id", idPlan);
            return getPlanModulosDAO().queryForFirst(queryBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * The query has no where clause, so every stored plan is returned in the order the database
     * gives.
     */
    public synchronized List<SuscriptionPlan> getPlans() {
        List<SuscriptionPlan> planModulos = new ArrayList<SuscriptionPlan>();
        QueryBuilder<SuscriptionPlan, Integer> queryBuilder = getPlanModulosDAO()
                .queryBuilder();
        try {
            planModulos.addAll(getPlanModulosDAO().query(queryBuilder.prepare()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return planModulos;
    }

}
