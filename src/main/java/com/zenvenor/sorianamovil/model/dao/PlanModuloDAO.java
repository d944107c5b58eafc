/*
 * Wraps the ORMLite Dao for PlanModulo rows. modulePlan separates two kinds of row: getModules and
 * getPlans(type) read rows with modulePlan 0, and getPlans() reads rows with modulePlan 1.
 * saveList fills the table, either merging into it or replacing it. Each query method prints any
 * exception and returns an empty list or null instead of throwing.
 */
package com.zenvenor.sorianamovil.model.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PlanModuloDAO {

    private Dao<PlanModulo, Integer> planModulosDAO;

    public PlanModuloDAO(Dao<PlanModulo, Integer> planModulosDAO) {
        super();
        this.planModulosDAO = planModulosDAO;
    }

    public Dao<PlanModulo, Integer> getPlanModulosDAO() {
        return planModulosDAO;
    }

    /**
     * A null or empty list changes nothing, even when deleteAll is true. With deleteAll false,
     * rows with new ids are added and rows with existing ids are overwritten; other rows stay. A
     * failure stops the loop and keeps the rows already written.
     */
    public void saveList(List<PlanModulo> list, boolean deleteAll) {
        if (list != null && !list.isEmpty()) {
            try {
                if( deleteAll ) {
                    DeleteBuilder<PlanModulo, Integer> deleteBuilder = getPlanModulosDAO().deleteBuilder();
                    getPlanModulosDAO().delete( deleteBuilder.prepare() );
                }
                for (PlanModulo planModulo : list) {
                    getPlanModulosDAO().createOrUpdate(planModulo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses a filter from the SuscriptionPlan type constants. For example, type 3 returns rows
     * with mb >= 1 and modulePlan 0, so a module with mb 0 is left out. Type 0 only requires
     * modulePlan 0. Any other value adds no where clause, so every row is returned, including rows
     * with modulePlan 1.
     */
    public synchronized List<PlanModulo> getPlans(int type) {
        List<PlanModulo> planModulos = new ArrayList<PlanModulo>();
        QueryBuilder<PlanModulo, Integer> queryBuilder = getPlanModulosDAO()
                .queryBuilder();
        try {
            if (type == SuscriptionPlan.TYPE_MB) {
                queryBuilder.where().ge( "mb", 1 ).and().eq("modulePlan",0);
            } else if (type == SuscriptionPlan.TYPE_SMS) {
                queryBuilder.where().ge("sms", 1 ).and().eq("modulePlan",0);
            }else if (type == SuscriptionPlan.TYPE_SN) {
                queryBuilder.where().ge("sn", 1 ).and().eq("modulePlan",0);
            }  else if (type == SuscriptionPlan.TYPE_VOICE) {
                queryBuilder.where().ge("min", 1 ).and().eq("modulePlan",0);
            } else if ( type == 0 ){
                queryBuilder.where().eq("modulePlan",0);
            }
            planModulos.addAll(getPlanModulosDAO().query(queryBuilder.prepare()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return planModulos;
    }

    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public PlanModulo getPlanId(int idPlan) {
        try {
            QueryBuilder<PlanModulo, Integer> queryBuilder = getPlanModulosDAO().queryBuilder();
            queryBuilder.where().eq("id", idPlan);
            return getPlanModulosDAO().queryForFirst(queryBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the same rows as getPlans(0).
     */
    public synchronized List<PlanModulo> getModules() {
        List<PlanModulo> planModulos = new ArrayList<PlanModulo>();
        QueryBuilder<PlanModulo, Integer> queryBuilder = getPlanModulosDAO()
                .queryBuilder();
        try {
            queryBuilder.where().eq("modulePlan",0);
            planModulos.addAll(getPlanModulosDAO().query(queryBuilder.prepare()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return planModulos;
    }

    /**
     * This overload selects the rows that the other query methods skip, those with modulePlan 1.
     */
    public synchronized List<PlanModulo> getPlans() {
        List<PlanModulo> planModulos = new ArrayList<PlanModulo>();
        QueryBuilder<PlanModulo, Integer> queryBuilder = getPlanModulosDAO()
                .queryBuilder();
        try {
            queryBuilder.where().eq("modulePlan",1);
            planModulos.addAll(getPlanModulosDAO().query(queryBuilder.prepare()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return planModulos;
    }

}
