/*
 * Holds, per section type, a table of string resource ids: row n-1 is slot n and each column a
 * fixed field, so code can walk a section by looping over rows with a fixed column, or read one
 * slot's row. The values are resource ids, not the keys, so a Context is needed to turn them into
 * key text. The tables have 6, 6, 4, 5 and 2 columns, so a column number means different fields
 * from one table to the next. Every instance builds its own arrays, and arrays can be written to;
 * a write changes the table for everyone using that provider.
 */
package unnamed

import mivirio.cvbuilder.R

/**
 * The string resources that key each numbered section slot's fields: one row per slot, slot 1
 * first, the fields in the order the stores write them.
 */
class SectionIndexProvider {
    /**
     * Eight career slots of six fields: company, job title, intro, description, start date, end
     * date; careerIndexes[2][4] is career3's start date key, and a row index of 8 or more throws.
     */
    val careerIndexes: Array<IntArray> = arrayOf(
        intArrayOf(R.string.career1_key_company, R.string.career1_key_job_title, R.string.career1_key_intro, R.string.career1_key_description, R.string.career1_key_start_date, R.string.career1_key_end_date),
        intArrayOf(R.string.career2_key_company, R.string.career2_key_job_title, R.string.career2_key_intro, R.string.career2_key_description, R.string.career2_key_start_date, R.string.career2_key_end_date),
        intArrayOf(R.string.career3_key_company, R.string.career3_key_job_title, R.string.career3_key_intro, R.string.career3_key_description, R.string.career3_key_start_date, R.string.career3_key_end_date),
        intArrayOf(R.string.career4_key_company, R.string.career4_key_job_title, R.string.career4_key_intro, R.string.career4_key_description, R.string.career4_key_start_date, R.string.career4_key_end_date),
        intArrayOf(R.string.career5_key_company, R.string.career5_key_job_title, R.string.career5_key_intro, R.string.career5_key_description, R.string.career5_key_start_date, R.string.career5_key_end_date),
        intArrayOf(R.string.career6_key_company, R.string.career6_key_job_title, R.string.career6_key_intro, R.string.career6_key_description, R.string.career6_key_start_date, R.string.career6_key_end_date),
        intArrayOf(R.string.career7_key_company, R.string.career7_key_job_title, R.string.career7_key_intro, R.string.career7_key_description, R.string.career7_key_start_date, R.string.career7_key_end_date),
        intArrayOf(R.string.career8_key_company, R.string.career8_key_job_title, R.string.career8_key_intro, R.string.career8_key_description, R.string.career8_key_start_date, R.string.career8_key_end_date),
    )
    /**
     * Five education slots in the same six-column shape as career, institution first and grade in
     * column 2; educationIndexes[4][0] is edu5's institution.
     */
    val educationIndexes: Array<IntArray> = arrayOf(
        intArrayOf(R.string.edu1_key_institution, R.string.edu1_key_qualification, R.string.edu1_key_grade, R.string.edu1_key_description, R.string.edu1_key_start_date, R.string.edu1_key_end_date),
        intArrayOf(R.string.edu2_key_institution, R.string.edu2_key_qualification, R.string.edu2_key_grade, R.string.edu2_key_description, R.string.edu2_key_start_date, R.string.edu2_key_end_date),
        intArrayOf(R.string.edu3_key_institution, R.string.edu3_key_qualification, R.string.edu3_key_grade, R.string.edu3_key_description, R.string.edu3_key_start_date, R.string.edu3_key_end_date),
        intArrayOf(R.string.edu4_key_institution, R.string.edu4_key_qualification, R.string.edu4_key_grade, R.string.edu4_key_description, R.string.edu4_key_start_date, R.string.edu4_key_end_date),
        intArrayOf(R.string.edu5_key_institution, R.string.edu5_key_qualification, R.string.edu5_key_grade, R.string.edu5_key_description, R.string.edu5_key_start_date, R.string.edu5_key_end_date),
    )
    /**
     * Ten project slots of four fields, title, description, start and end, so the date columns are
     * 2 and 3 here rather than 4 and 5 as in the career and education tables.
     */
    val projectIndexes: Array<IntArray> = arrayOf(
        intArrayOf(R.string.proj1_key_project_title, R.string.proj1_key_description, R.string.proj1_key_start_date, R.string.proj1_key_end_date),
        intArrayOf(R.string.proj2_key_project_title, R.string.proj2_key_description, R.string.proj2_key_start_date, R.string.proj2_key_end_date),
        intArrayOf(R.string.proj3_key_project_title, R.string.proj3_key_description, R.string.proj3_key_start_date, R.string.proj3_key_end_date),
        intArrayOf(R.string.proj4_key_project_title, R.string.proj4_key_description, R.string.proj4_key_start_date, R.string.proj4_key_end_date),
        intArrayOf(R.string.proj5_key_project_title, R.string.proj5_key_description, R.string.proj5_key_start_date, R.string.proj5_key_end_date),
        intArrayOf(R.string.proj6_key_project_title, R.string.proj6_key_description, R.string.proj6_key_start_date, R.string.proj6_key_end_date),
        intArrayOf(R.string.proj7_key_project_title, R.string.proj7_key_description, R.string.proj7_key_start_date, R.string.proj7_key_end_date),
        intArrayOf(R.string.proj8_key_project_title, R.string.proj8_key_description, R.string.proj8_key_start_date, R.string.proj8_key_end_date),
        intArrayOf(R.string.proj9_key_project_title, R.string.proj9_key_description, R.string.proj9_key_start_date, R.string.proj9_key_end_date),
        intArrayOf(R.string.proj10_key_project_title, R.string.proj10_key_description, R.string.proj10_key_start_date, R.string.proj10_key_end_date),
    )
    /**
     * Three reference slots of five fields; mobile is column 3 and email column 4.
     */
    val referenceIndexes: Array<IntArray> = arrayOf(
        intArrayOf(R.string.ref1_key_name, R.string.ref1_key_job_title, R.string.ref1_key_company, R.string.ref1_key_mobile, R.string.ref1_key_email),
        intArrayOf(R.string.ref2_key_name, R.string.ref2_key_job_title, R.string.ref2_key_company, R.string.ref2_key_mobile, R.string.ref2_key_email),
        intArrayOf(R.string.ref3_key_name, R.string.ref3_key_job_title, R.string.ref3_key_company, R.string.ref3_key_mobile, R.string.ref3_key_email),
    )
    /**
     * Eight user-named slots of title and details; the first row's keys carry no number, the
     * others are numbered from 2.
     */
    val userNamedIndexes: Array<IntArray> = arrayOf(
        intArrayOf(R.string.user_named_key_title, R.string.user_named_key_details),
        intArrayOf(R.string.user_named_2_key_title, R.string.user_named_2_key_details),
        intArrayOf(R.string.user_named_3_key_title, R.string.user_named_3_key_details),
        intArrayOf(R.string.user_named_4_key_title, R.string.user_named_4_key_details),
        intArrayOf(R.string.user_named_5_key_title, R.string.user_named_5_key_details),
        intArrayOf(R.string.user_named_6_key_title, R.string.user_named_6_key_details),
        intArrayOf(R.string.user_named_7_key_title, R.string.user_named_7_key_details),
        intArrayOf(R.string.user_named_8_key_title, R.string.user_named_8_key_details),
    )
}
