/*
 * Converts task instances to and from TaskInstanceRO. Outgoing, status and type become text and
 * the parameter multimap is flattened by TaskTransformations.prepareDataMap. Incoming, a Task is
 * rebuilt from name, description and type, refilled through prepareMultiMapData, and wrapped in a
 * TaskInstance with the start time and lifecycle id.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.TaskInstanceRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.task.Task;
import com.teltavo.model.task.TaskInstance;
import com.teltavo.model.task.TaskInstanceStatus;
import com.teltavo.model.task.TaskType;

/**
 * The class responsible for all TaskInstance related transformations.
 */
public final class TaskInstanceTransformations
{

    private TaskInstanceTransformations()
    {
    }

    /**
     * The transformer that transforms a TaskInstance into a TaskInstanceRO.
     */
    public static final Transformer<TaskInstance, TaskInstanceRO> TaskInstancetoROv1 = new Transformer<TaskInstance, TaskInstanceRO>()
    {
        @Override
        public TaskInstanceRO transform(TaskInstance input)
        {
            if (input == null)
                return null;

            TaskInstanceRO taskInstanceRO = new TaskInstanceRO();

            taskInstanceRO.setStartTime(input.getStartDateTime());
            taskInstanceRO.setEndTime(input.getFinishDateTime());
            // Status and type must be non-null here; the reverse transformer parses these strings
            // back with fromName.
            taskInstanceRO.setStatus(input.getStatus().toString());
            taskInstanceRO.setLifecycleId(input.getLifecycleId());
            taskInstanceRO.setName(input.getName());
            taskInstanceRO.setDescription(input.getDescription());
            taskInstanceRO.setType(input.getType().toString());
            // A key with one value maps to that string, a key with several maps to the collection,
            // and classificationLevels is split on '|' into a set.
            taskInstanceRO.setParameters(TaskTransformations.prepareDataMap(input.getAll()));

            return taskInstanceRO;
        }
    };

    /**
     * The transformer that transforms a RO of task instance into a TaskInstance.
     */
    public static final Transformer<TaskInstanceRO, TaskInstance> ROv1ToTaskInstance = new Transformer<TaskInstanceRO, TaskInstance>()
    {
        @Override
        public TaskInstance transform(TaskInstanceRO input)
        {
            if (input == null)
                return null;

            Task task = new Task(input.getName(), input.getDescription(), TaskType.fromName(input.getType()));
            // The reverse of prepareDataMap: collections become multiple values,
            // classificationLevels is joined back with '|', and null parameters give an empty
            // multimap.
            task.putAll(TaskTransformations.prepareMultiMapData(input.getParameters()));

            TaskInstance taskInstance = new TaskInstance(task, input.getStartTime(), input.getLifecycleId());

            // Status and finish time are set after construction because the TaskInstance
            // constructor takes only the task, start time and lifecycle id.
            taskInstance.setStatus(TaskInstanceStatus.fromName(input.getStatus()));
            taskInstance.setFinishDateTime(input.getEndTime());

            return taskInstance;
        }
    };

}
