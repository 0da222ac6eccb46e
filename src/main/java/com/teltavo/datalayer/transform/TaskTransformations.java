package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.TaskKeyRO;
import com.teltavo.datalayer.ro.TaskRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.task.Task;
import com.teltavo.model.task.TaskType;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * The class responsible for all Tasks related transformations.
 */
public final class TaskTransformations
{

    private static final String CLASSIFICATION_LEVELS_CHAR_SEPARATOR = "|";
    private static final String CLASSIFICATION_LEVELS_KEYS = "classificationLevels";

    private TaskTransformations()
    {
    }

    /**
     * The transformer that transforms a Task into a TaskRO.
     */
    public static final Transformer<Task, TaskRO> TasktoROv1 = new Transformer<Task, TaskRO>()
    {
        @Override
        public TaskRO transform(Task input)
        {
            if (input == null)
                return null;
            // A false archive flag is sent as null so that it is left out of the RO. Only true is
            // written.
            return new TaskRO(input.getName(), input.getDescription(), input.getType().toString(), (input.isArchiveFlag() ? input.isArchiveFlag() : null), prepareDataMap(input
                    .getAll()));
        }
    };

    /**
     * The transformer that transforms a Task into a TaskKeyRO.
     */
    public static final Transformer<Task, TaskKeyRO> TasktoKeyROv1 = new Transformer<Task, TaskKeyRO>()
    {
        @Override
        public TaskKeyRO transform(Task input)
        {
            if (input == null)
                return null;
            // This applies the same archive-flag rule as TasktoROv1, but without parameters. It is
            // used as a reference key.
            return new TaskKeyRO(input.getName(), input.getDescription(), input.getType().toString(), (input.isArchiveFlag() ? input.isArchiveFlag() : null));
        }
    };

    /**
     * Extracts the data map from the Task object and transform it in a map with the following rules: If the values list has only one value then will return this value.
     * 
     * If there are more than one value for the same key then it will be returned the values list.
     * 
     * @param data The data multimap from the task object
     * @return A Map which has as key the data key and as value a String or a Collection of String objects.
     */
    static Map<String, Object> prepareDataMap(Multimap<String, String> data)
    {
        Map<String, Object> dataMap = Maps.newHashMap();
        for (String key : data.keySet())
        {
            Collection<String> values = data.get(key);
            if (values.size() == 1)
            {
                Object value = values.iterator().next();
                // A single classificationLevels value such as "A|B" is split into the set {A, B}.
                // The order is lost and duplicates are dropped.
                if (CLASSIFICATION_LEVELS_KEYS.equals(key))
                {
                    Set<String> levels = getLevels((String) value);
                    dataMap.put(key, levels);
                    continue;
                }
                dataMap.put(key, value);
            }
            else
            {

                dataMap.put(key, values);
            }
        }

        return dataMap;
    }

    /**
     * The transformer that transforms a TaskRO into a Task.
     */
    public static final Transformer<TaskRO, Task> ROv1ToTask = new Transformer<TaskRO, Task>()
    {
        @Override
        public Task transform(TaskRO input)
        {
            if (input == null)
                return null;
            if (isImportTask(input.getType()))
            {
                validateImportTask(input);
            }
            Task t = new Task(input.getName(), input.getDescription(), TaskType.fromName(input.getType()));
            // A missing archive flag means false, which matches the null sent for false on output.
            t.setArchiveFlag(input.isArchiveFlag() == null ? false : input.isArchiveFlag());
            t.putAll(prepareMultiMapData(input.getParameters()));
            return t;
        }

        private boolean isImportTask(String type)
        {
            boolean result;
            // This uses TaskType.fromName on the type string from the RO; an unrecognised name is
            // not handled separately here.
            TaskType ttype = TaskType.fromName(type);
            if (ttype.equals(TaskType.IMPORT_ATTRIBUTE_DATA) || ttype.equals(TaskType.IMPORT_TELTAVO_DATA) || ttype.equals(TaskType.IMPORT_CLASSIFICATION_DATA)
                    || ttype.equals(TaskType.IMPORT_COMPOSITE_DATA) || ttype.equals(TaskType.IMPORT_PORTFOLIO_DATA))
            {
                result = true;
            }
            else
            {
                result = false;
            }
            return result;
        }

        private void validateImportTask(TaskRO input)
        {
            // The date check runs only when endDate is present. startDate must then be present
            // too, and both must be ISO dates, or parse throws.
            if (input.getParameters() == null)
            {
                return;
            }
            String startDateSt = (String) input.getParameters().get("startDate");
            String endDateSt = (String) input.getParameters().get("endDate");
            if (endDateSt != null)
            {
                LocalDate startDate = LocalDate.parse(startDateSt);
                LocalDate endDate = LocalDate.parse(endDateSt);
                // Equal start and end dates are accepted. Only a start date strictly after the end
                // date is rejected.
                if (startDate.isAfter(endDate))
                {
                    throw new IllegalArgumentException("startDate must be before endDate");
                }
            }

        }

    };

    /**
     * Prepares the multi map of with the data from the object data map.
     * 
     * @param data Data map from the TaksRO object
     * @return A multimap which as key has data key and as value a String or a collection of String objects.
     */
    static Multimap<String, String> prepareMultiMapData(Map<String, Object> data)
    {
        // A LinkedListMultimap keeps the insertion order and duplicate values within a key. A null
        // map gives an empty multimap.
        Multimap<String, String> map = LinkedListMultimap.create();
        if (data == null)
            return map;
        for (String key : data.keySet())
        {
            Object obj = data.get(key);
            if (obj instanceof Collection<?>)
            {
                @SuppressWarnings("unchecked")
                Collection<String> values = (Collection<String>) obj;
                // A collection of classification levels is joined into a single "A|B|C" entry,
                // which getLevels splits again on the way out.
                if (CLASSIFICATION_LEVELS_KEYS.equals(key))
                {
                    map.put(key, buildLevelsSetSeparatedByChar(values));
                }
                else
                {
                    map.putAll(key, values);
                }
            }
            else
            {
                // Any non-collection value must be a String or null, or this cast throws.
                map.put(key, (String) obj);
            }
        }

        return map;
    }

    /**
     * The transformer that transforms a TaskKeyRO into a Task.
     */
    public static final Transformer<TaskKeyRO, Task> KeyROv1ToTask = new Transformer<TaskKeyRO, Task>()
    {
        @Override
        public Task transform(TaskKeyRO input)
        {
            if (input == null)
                return null;
            Task t = new Task(input.getName(), input.getDescription(), TaskType.fromName(input.getType()));
            t.setArchiveFlag(input.isArchiveFlag() == null ? false : input.isArchiveFlag());
            return t;
        }
    };

    /**
     * Builds a set separated by '|' character with the elements from the input collection.
     * 
     * @param levels All the classification levels need to be put together separated by '|' character
     * @return A String with all classification levels separated by '|' character
     */
    private static String buildLevelsSetSeparatedByChar(Collection<String> levels)
    {
        // This joins with '|' and adds no separator before the first level. For example, [A, B]
        // becomes "A|B", and an empty collection gives "".
        StringBuffer levelsSet = new StringBuffer("");
        for (String classificationLevel : levels)
        {
            // An empty first level leaves the buffer empty, so the next level is appended without
            // a leading separator.
            if (levelsSet.length() == 0)
            {
                levelsSet.append(classificationLevel);
            }
            else
            {
                levelsSet.append(CLASSIFICATION_LEVELS_CHAR_SEPARATOR + classificationLevel);
            }
        }
        return levelsSet.toString();
    }

    /**
     * Splits the value by '|' character and returns the values inside a Set.
     * 
     * @param value Set of classification levels separated by '|' character
     * @return A Set of classification levels
     */
    private static Set<String> getLevels(String value)
    {
        // The separator is escaped because split takes a regex and '|' means alternation. Trailing
        // empty strings are dropped by split.
        return Sets.newHashSet(value.split("\\" + CLASSIFICATION_LEVELS_CHAR_SEPARATOR));
    }

}
