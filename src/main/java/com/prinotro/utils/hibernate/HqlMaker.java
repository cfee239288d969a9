/*
 * Builds an HQL select over the bean's simple class name, with one condition for each declared
 * field that holds a value. makeFieldSql writes each condition, with values put straight into the
 * text rather than bound. The first non-empty condition opens with " where" and later ones with "
 * or".
 */
package com.prinotro.utils.hibernate;

import java.lang.reflect.Field;

public class HqlMaker {

    /**
     * 通过javabean制造出动态查询需要的where语句
     * 
     * @param object
     *            javaBean对象
     * @return where语句 如果没有传入条件，返回的值为select o from XXX o
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public static String makeHql(Object object)
            throws IllegalArgumentException, IllegalAccessException {
        StringBuffer hqlString = new StringBuffer();
        Class clazz = object.getClass();
        hqlString
                .append("select o from  " + clazz.getSimpleName() + " o ");
        boolean isWhereExists = false;
        // 利用反射获取到属性域
        Field[] fields = clazz.getDeclaredFields();

        // 对每一个属性域进行查询
        for (Field f : fields) {
            // isWhereExists turns true after the first field that yields text, so only that
            // field's condition starts with where.
            String resultString = makeFieldSql(f, object, isWhereExists);

            hqlString.append(resultString);

            if (resultString.length() != 0) {
                isWhereExists = true;
            }

        }

        return hqlString.toString();
    }

    /**
     * 拼写单个属性域的查询条件
     * 
     * @param field
     *            属性域
     * @param object
     *            javaBean对象
     * @param isWhereExists
     *            有没有where语句
     * 
     * @return 返回单个属性域的查询语句
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public static String makeFieldSql(Field field, Object object,
            boolean isWhereExists) throws IllegalArgumentException,
            IllegalAccessException {
        StringBuffer resultSql = new StringBuffer();
        Class type = field.getType();
        //允许访问私有属性域
        field.setAccessible(true); 

        //取得属性域的值
        Object value = field.get(object);

        
        //非零整型属性按等值条件拼接
        if (type.equals(int.class)) {
            // Zero means unset and adds nothing; any other int is written as an equality.
            if (((Integer) value) != 0) {
                if (!isWhereExists) {
                    resultSql.append(" where o." + field.getName() + "="
                            + value + " ");
                } else {
                    resultSql.append(" or o." + field.getName() + "="
                            + value + " ");
                }
            }
        } 

        //非空字符串属性按模糊匹配拼接
        if (type.equals(String.class)) {
            // Null or whitespace-only strings add nothing. Any other value is matched anywhere in
            // the column, so "a'b" becomes " where o.name like '%a''b%' ".
            if (value != null && !((String) value).trim().equals("")) {
                // 单引号转义，防止破坏HQL字符串字面量
                String escaped = ((String) value).replace("'", "''");
                if (!isWhereExists) {
                    resultSql.append(" where o." + field.getName()
                            + " like '%" + escaped + "%' ");
                } else {
                    resultSql.append(" or o." + field.getName()
                            + " like '%" + escaped + "%' ");
                }
            }
        }

        // Returns "" for unset values and for fields that are neither int nor String.
        return resultSql.toString();
    }
}
