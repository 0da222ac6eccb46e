/*
 * Builds a ScheduledTaskRO from a Task's name and type name plus the preferred node and schedule
 * expression of its run info; the conversion goes one way only.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.ScheduledTaskRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.task.Task;
import com.teltavo.model.task.TaskRunInfo;

/**
 * The class is responsible for all ScheduledTask related transformations.
 */
public final class ScheduledTaskTransformations
{

    private ScheduledTaskTransformations()
    {
    };

    /**
     * The transformer that transforms a Task into a ScheduledTaskRO.
     */
    public static final Transformer<Task, ScheduledTaskRO> ScheduledTaskRunInfoToRO = new ScheduledTaskRunInfoToROTransformer();

    /**
     * The implementation of Transformer<Task, ScheduledTaskRO>.
     */
    private static class ScheduledTaskRunInfoToROTransformer implements Transformer<Task, ScheduledTaskRO>
    {
        @Override
        public ScheduledTaskRO transform(Task input)
        {

            // Returns null both for a null task and for a task whose getTaskRunInfo() is null, so
            // callers cannot tell these cases apart.
            if (input == null || input.getTaskRunInfo() == null)
                return null;

            else
            {
                TaskRunInfo taskRunInfo = input.getTaskRunInfo();
                // The type is taken through getName() here, while other task transformers in this
                // package use toString().
                return new ScheduledTaskRO(input.getName(), input.getType().getName(), taskRunInfo.getPreferredNodeName(), taskRunInfo.getScheduleExpression());
            }

        }
    }

}
